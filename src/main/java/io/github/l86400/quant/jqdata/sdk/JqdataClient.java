/*
 * Declares a public class that has no members.
 */
package io.github.l86400.quant.jqdata.sdk;

public class JqdataClient {
}

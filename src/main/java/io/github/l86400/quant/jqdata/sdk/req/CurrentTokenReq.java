/*
 * Login request for the token in force. It adds no fields to TokenReq, and its constructor sets
 * the method name to get_current_token.
 */
package io.github.l86400.quant.jqdata.sdk.req;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CurrentTokenReq extends TokenReq {

	public CurrentTokenReq() {
		super.setMethod("get_current_token");
	}

}

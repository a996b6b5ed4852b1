/*
 * Request for the query count. It carries only the inherited method and token, and the constructor
 * presets the method.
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
public class QueryCountReq extends BaseReq {

	public QueryCountReq() {
		super.setMethod("get_query_count");
	}

}

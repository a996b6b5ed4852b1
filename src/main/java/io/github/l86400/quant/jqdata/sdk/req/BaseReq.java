/*
 * Fields that every request shares. Its chained setters return BaseReq, so callers that chain them
 * on a subclass cast the result back.
 */
package io.github.l86400.quant.jqdata.sdk.req;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BaseReq {
	//方法名
	private String method;
	//令牌
	private String token;
}

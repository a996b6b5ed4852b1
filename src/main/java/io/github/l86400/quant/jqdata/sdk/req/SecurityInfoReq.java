/*
 * Request for the details of one security code. The constructor presets the method name, leaving
 * code and token to chained setters.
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
public class SecurityInfoReq extends BaseReq {
	//标的代码
	private String code;

	public SecurityInfoReq() {
		super.setMethod("get_security_info");
	}

}

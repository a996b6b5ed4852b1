/*
 * Request bean for the token call; the caller sets the login identity and password before posting
 * it.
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
public class TokenReq extends BaseReq {
	//用户身份
	private String mob;
	//密码
	private String pwd;

	/**
	 * Fixes the method name this request sends.
	 */
	public TokenReq() {
		super.setMethod("get_token");
	}

}

/*
 * Request for the current price of one or more comma-separated codes, such as
 * 000001.XSHE,IF2401.CCFX. The constructor presets the method name.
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
public class CurrentPriceReq extends BaseReq {
	//标的代码,逗号分隔
	private String code;

	public CurrentPriceReq() {
		super.setMethod("get_current_price");
	}

}

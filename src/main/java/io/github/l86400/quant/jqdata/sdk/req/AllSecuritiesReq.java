/*
 * Request for the securities of one type on a date. The constructor presets the method name, and
 * callers chain setters for code, date and token.
 */
package io.github.l86400.quant.jqdata.sdk.req;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class AllSecuritiesReq extends BaseReq {
	//标的类型
	private String code;
	//日期
	private LocalDate date;

	public AllSecuritiesReq() {
		super.setMethod("get_all_securities");
	}

}

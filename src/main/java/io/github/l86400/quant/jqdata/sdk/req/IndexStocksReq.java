/*
 * Request for the member codes of an index on a date. The constructor presets the method name, so
 * only code, date and token need setting.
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
public class IndexStocksReq extends BaseReq {
	//指数代码
	private String code;
	//日期
	private LocalDate date;

	public IndexStocksReq() {
		super.setMethod("get_index_stocks");
	}

}

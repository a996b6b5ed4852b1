/*
 * Request for the codes suspended on one date. It has no code field, and the constructor presets
 * the method name.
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
public class PauseStocksReq extends BaseReq {
	//日期
	private LocalDate date;

	public PauseStocksReq() {
		super.setMethod("get_pause_stocks");
	}

}

/*
 * Request for the ticks of one code between two date-times, where skip asks to drop ticks whose
 * volume did not change. The constructor presets the method name, and @Alias maps endDate to
 * end_date.
 */
package io.github.l86400.quant.jqdata.sdk.req;

import cn.hutool.core.annotation.Alias;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class TicksPeriodReq extends BaseReq {
	//标的代码
	private String code;
	//开始时间
	private LocalDateTime date;
	//截止时间
	@Alias("end_date")
	private LocalDateTime endDate;
	//是否跳过成交量未变的tick
	private Boolean skip;

	public TicksPeriodReq() {
		super.setMethod("get_ticks_period");
	}

}

/*
 * Request for bars of one unit between two date-times, adjusted to fqRefDate. The constructor
 * presets the method name, and @Alias maps endDate and fqRefDate to end_date and fq_ref_date in
 * hutool bean conversion.
 */
package io.github.l86400.quant.jqdata.sdk.req;

import cn.hutool.core.annotation.Alias;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class PricePeriodReq extends BaseReq {
	//标的代码
	private String code;
	//周期
	private String unit;
	//开始时间
	private LocalDateTime date;
	//截止时间
	@Alias("end_date")
	private LocalDateTime endDate;
	//复权基准日
	@Alias("fq_ref_date")
	private LocalDate fqRefDate;

	public PricePeriodReq() {
		super.setMethod("get_price_period");
	}

}

/*
 * Request for one code's extra data from date to endDate. The constructor presets the method name,
 * and @Alias maps endDate to the key end_date in hutool bean conversion.
 */
package io.github.l86400.quant.jqdata.sdk.req;

import cn.hutool.core.annotation.Alias;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class ExtrasReq extends BaseReq {
	//标的代码
	private String code;
	//开始日期
	private LocalDate date;
	//截止日期
	@Alias("end_date")
	private LocalDate endDate;

	public ExtrasReq() {
		super.setMethod("get_extras");
	}

}

/*
 * Describes one security and serves two roles: it is the row type AllSecuritiesVo parses each line
 * into, and through fromCsvStr it is the single result of a security-info reply. Aliased fields
 * take the CSV's snake_case column names.
 */
package io.github.l86400.quant.jqdata.sdk.vo;

import cn.hutool.core.annotation.Alias;

import io.github.l86400.quant.jqdata.sdk.vo.enums.CodeTypeEnum;
import io.github.l86400.util.bean.EmptyUtil;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SecurityInfoVo extends CsvVo {
	//标的代码
	private String code;
	//中文名称
	@Alias("display_name")
	private String displayName;
	//缩写简称
	private String name;
	//上市日期
	@Alias("start_date")
	private LocalDate startDate;
	//退市日期
	@Alias("end_date")
	private LocalDate endDate;
	//类型
	private CodeTypeEnum type;
	//分级基金的母基金
	private String parent;

	/**
	 * The first data row, or null when there is none.
	 */
	public static SecurityInfoVo fromCsvStr(String csvStr) {
		// The same row parsing as for a full listing. A reply for an unknown code has no rows, so
		// the list is empty.
		List<SecurityInfoVo> items = fromCsvStr(csvStr, SecurityInfoVo.class);
		// Rows after the first are dropped, and an empty list gives null.
		return EmptyUtil.isEmpty(items) ? null : items.get(0);
	}
}

package io.github.l86400.quant.jqdata.sdk.vo;

import cn.hutool.core.bean.copier.CopyOptions;

import io.github.l86400.util.bean.EmptyUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class FqFactorVo extends CsvVo {

	private List<Item> items;

	/**
	 * The factor column is named after the security, so every column but date maps to factor.
	 */
	public static FqFactorVo fromCsvStr(String csvStr) {
		CopyOptions copyOptions = CopyOptions.create().setFieldNameEditor(name -> "date".equals(name) ? name : "factor");
		List<Item> items = fromCsvStr(csvStr, Item.class, copyOptions);
		return EmptyUtil.isEmpty(items) ? null : new FqFactorVo().setItems(items);
	}

	@Data
	@Accessors(chain = true)
	public static class Item {
		//日期
		private LocalDate date;
		//复权因子
		private BigDecimal factor;
	}
}

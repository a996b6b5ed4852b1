/*
 * Parses a CSV reply of code and current-price pairs into one item per row. A reply with no rows
 * gives null.
 */
package io.github.l86400.quant.jqdata.sdk.vo;

import io.github.l86400.util.bean.EmptyUtil;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CurrentPriceVo extends CsvVo {

	private List<Item> items;

	public static CurrentPriceVo fromCsvStr(String csvStr) {
		List<Item> items = fromCsvStr(csvStr, Item.class);
		return EmptyUtil.isEmpty(items) ? null : new CurrentPriceVo().setItems(items);
	}

	/**
	 * current is a BigDecimal, so the reply's digits and scale are kept: 3432.0 stays unequal to
	 * 3432 under equals.
	 */
	@Data
	@Accessors(chain = true)
	public static class Item {
		//标的代码
		private String code;
		//现价
		private BigDecimal current;
	}
}

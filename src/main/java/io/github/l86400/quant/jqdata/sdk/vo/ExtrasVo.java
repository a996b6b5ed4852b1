/*
 * Holds the extra daily series for a security, one Item per CSV row. fromCsvStr parses the CSV
 * rows with CsvVo and wraps them, but returns null when no data rows arrive, so callers must check
 * for null before reading items.
 */
package io.github.l86400.quant.jqdata.sdk.vo;

import cn.hutool.core.annotation.Alias;

import io.github.l86400.util.bean.EmptyUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ExtrasVo extends CsvVo {

	private List<Item> items;

	/**
	 * Null, not an empty wrapper, stands for "no rows", for example when the body is just a header
	 * line.
	 */
	public static ExtrasVo fromCsvStr(String csvStr) {
		List<Item> items = fromCsvStr(csvStr, Item.class);
		if (EmptyUtil.isEmpty(items)) {
			return null;
		} else {
			return new ExtrasVo().setItems(items);
		}
	}

	@Data
	@Accessors(chain = true)
	public static class Item {
		/**
		 * 日期
		 */
		private LocalDate date;
		/**
		 * 是否ST
		 */
		@Alias("is_st")
		private Boolean isSt;
		/**
		 * 累计净值
		 */
		@Alias("acc_net_value")
		private BigDecimal accNetValue;
		/**
		 * 单位净值
		 */
		@Alias("unit_net_value")
		private BigDecimal unitNetValue;
		/**
		 * 期货结算价
		 */
		@Alias("futures_sett_price")
		private BigDecimal futuresSettPrice;
		/**
		 * 期货持仓
		 */
		@Alias("futures_positions")
		private BigDecimal futuresPositions;
		/**
		 * 复权净值
		 */
		@Alias("adj_net_value")
		private BigDecimal adjNetValue;

	}

}

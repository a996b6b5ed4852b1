package io.github.l86400.quant.jqdata.sdk.vo;

import cn.hutool.core.annotation.Alias;

import io.github.l86400.util.bean.EmptyUtil;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PriceVo extends CsvVo {

	private List<Item> items;

	public static PriceVo fromCsvStr(String csvStr) {
		List<Item> items = fromCsvStr(csvStr, Item.class);
		return EmptyUtil.isEmpty(items) ? null : new PriceVo().setItems(items);
	}

	/**
	 * Columns the reply does not carry for the unit or security stay null.
	 */
	@Data
	@Accessors(chain = true)
	public static class Item {
		//时间
		private LocalDateTime date;
		//开盘价
		private BigDecimal open;
		//收盘价
		private BigDecimal close;
		//最高价
		private BigDecimal high;
		//最低价
		private BigDecimal low;
		//成交量
		private BigDecimal volume;
		//成交额
		private BigDecimal money;
		//是否停牌
		private Boolean paused;
		//涨停价
		@Alias("high_limit")
		private BigDecimal highLimit;
		//跌停价
		@Alias("low_limit")
		private BigDecimal lowLimit;
		//均价
		private BigDecimal avg;
		//前收盘价
		@Alias("pre_close")
		private BigDecimal preClose;
		//持仓量
		@Alias("open_interest")
		private BigDecimal openInterest;
	}
}

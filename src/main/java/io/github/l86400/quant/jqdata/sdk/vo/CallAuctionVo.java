/*
 * Parses an opening-auction CSV reply into tick items that also carry their security code, using
 * the inherited CsvVo parser. A reply without data rows gives null instead of an empty Vo.
 */
package io.github.l86400.quant.jqdata.sdk.vo;

import io.github.l86400.util.bean.EmptyUtil;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CallAuctionVo extends CsvVo {

	private List<Item> items;

	/**
	 * Each column fills the Item field of the same name, including the tick fields Item inherits
	 * from TicksVo.Item.
	 */
	public static CallAuctionVo fromCsvStr(String csvStr) {
		List<Item> items = fromCsvStr(csvStr, Item.class);
		return EmptyUtil.isEmpty(items) ? null : new CallAuctionVo().setItems(items);
	}

	/**
	 * A tick of the opening auction, with its security's code.
	 */
	@Data
	@Accessors(chain = true)
	@ToString(callSuper = true)
	@EqualsAndHashCode(callSuper = true)
	public static class Item extends TicksVo.Item {
		//标的代码
		private String code;
	}
}

/*
 * Wraps the rows of a security-listing CSV reply, each row parsed as a SecurityInfoVo through the
 * inherited CsvVo parser.
 */
package io.github.l86400.quant.jqdata.sdk.vo;

import io.github.l86400.util.bean.EmptyUtil;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class AllSecuritiesVo extends CsvVo {

	private List<SecurityInfoVo> items;

	public static AllSecuritiesVo fromCsvStr(String csvStr) {
		List<SecurityInfoVo> items = fromCsvStr(csvStr, SecurityInfoVo.class);
		// A null or empty list gives null rather than a Vo without items, so callers must check
		// for null.
		return EmptyUtil.isEmpty(items) ? null : new AllSecuritiesVo().setItems(items);
	}
}

package io.github.l86400.quant.jqdata.sdk.vo;

/**
 * 停牌股票, a list of codes like IndexStockVo
 */
public class PauseStocksVo extends IndexStockVo {

	public static PauseStocksVo fromCsvStr(String csvStr) {
		IndexStockVo vo = IndexStockVo.fromCsvStr(csvStr);
		return vo == null ? null : (PauseStocksVo) new PauseStocksVo().setCodes(vo.getCodes());
	}
}

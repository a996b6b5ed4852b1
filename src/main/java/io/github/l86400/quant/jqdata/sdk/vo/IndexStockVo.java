/*
 * Turns newline-separated index member codes into a vo whose codes list holds one entry per line.
 */
package io.github.l86400.quant.jqdata.sdk.vo;

import io.github.l86400.util.bean.EmptyUtil;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Arrays;
import java.util.List;

/**
 * 聚宽数据sdk查询指数成分股
 */

@Data
@Accessors(chain = true)
@SuppressWarnings("unused")
public class IndexStockVo extends CsvVo {

  private List<String> codes;

  public static IndexStockVo fromCsvStr(String csvStr) {
    if (EmptyUtil.isEmpty(csvStr)) {
      // Null or empty input yields null rather than a vo with an empty list.
      return null;
    }
    // String.split drops trailing empty strings, so "A\nB\n" gives [A, B].
    String[] split = csvStr.split("\n");
    return new IndexStockVo()
        .setCodes(Arrays.asList(split));
  }
}

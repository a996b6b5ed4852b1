/*
 * Turns a CSV string into a list of tick records, each Item holding a timestamp and BigDecimal
 * fields. fromCsvStr hands the parsing to the inherited CsvVo overload and wraps the resulting
 * list.
 */
package io.github.l86400.quant.jqdata.sdk.vo;

import io.github.l86400.util.bean.EmptyUtil;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

@Accessors(chain = true)
@Data
public class TicksVo extends CsvVo {
    private List<Item> items;

    /**
     * Returns null, not an empty TicksVo, when EmptyUtil reports the parsed list empty, so callers
     * must null-check the result.
     */
    public static TicksVo fromCsvStr(String csvStr) {
        // The two-argument call goes to the CsvVo overload that takes a target class, which
        // produces the Item list.
        List<Item> items = fromCsvStr(csvStr, Item.class);
        if (EmptyUtil.isEmpty(items)) {
            return null;
        }
        // setItems returns this because of Accessors(chain = true), which lets construction and
        // assignment happen in one expression.
        return new TicksVo().setItems(items);
    }

    @Accessors(chain = true)
    @Data
    public static class Item {
        private LocalDateTime time;
        private BigDecimal current;
        private BigDecimal high;
        private BigDecimal low;
        private BigDecimal volume;
        private BigDecimal money;
        private BigDecimal position;
        private BigDecimal a1_v;
        private BigDecimal a2_v;
        private BigDecimal a3_v;
        private BigDecimal a4_v;
        private BigDecimal a5_v;
        private BigDecimal a1_p;
        private BigDecimal a2_p;
        private BigDecimal a3_p;
        private BigDecimal a4_p;
        private BigDecimal a5_p;
        private BigDecimal b1_v;
        private BigDecimal b2_v;
        private BigDecimal b3_v;
        private BigDecimal b4_v;
        private BigDecimal b5_v;
        private BigDecimal b1_p;
        private BigDecimal b2_p;
        private BigDecimal b3_p;
        private BigDecimal b4_p;
        private BigDecimal b5_p;
    }
}

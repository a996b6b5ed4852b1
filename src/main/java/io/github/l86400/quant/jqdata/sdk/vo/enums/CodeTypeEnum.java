/*
 * Lists instrument type codes, each pairing a code string with a display name, and maps a code
 * string back to its constant by scanning every constant in declaration order.
 */
package io.github.l86400.quant.jqdata.sdk.vo.enums;

public enum CodeTypeEnum {

    STOCK("stock", ""),
    FUND("fund", ""),
    INDEX("index", "指数"),
    FUTURES("futures", ""),
    ETF("etf", ""),
    LOF("lof", ""),
    FJA("fja", "分级基金A"),
    FJB("fjb", "分级基金B"),
    QDII_FUND("QDII_fund", ""),
    OPEN_FUND("open_fund", ""),
    BOND_FUND("bond_fund", ""),
    STOCK_FUND("stock_fund", ""),
    MONEY_MARKET_FUND("money_market_fund", ""),
    MIXTURE_FUND("mixture_fund", ""),
    OPTIONS("options", "");

    private String code;

    private String name;

    /**
     * Matching is exact and case-sensitive: "etf" returns ETF but "ETF" returns null. Null input
     * also returns null, because equals is called on each constant's non-null code.
     */
    public static CodeTypeEnum findByCode(String code) {
        for (CodeTypeEnum value : CodeTypeEnum.values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }

        return null;
    }

    CodeTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

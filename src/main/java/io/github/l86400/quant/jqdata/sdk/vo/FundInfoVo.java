/*
 * Holds one fund's descriptive record: its name, type, establishment date, manager, fees, status,
 * size and shares, asset allocation, and heavy stock and bond holdings with their proportions. The
 * @Alias names give the snake_case keys that Hutool bean conversion matches to these camelCase
 * fields. Lombok generates getters and setters, and the setters return this so they can be
 * chained. Building an instance from JSON is handed to the generic helper on CsvVo.
 */
package io.github.l86400.quant.jqdata.sdk.vo;

import cn.hutool.core.annotation.Alias;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

/**
 * 基金信息
 */

@Data
@Accessors(chain = true)
@SuppressWarnings("unused")
public class FundInfoVo extends CsvVo {

  /**
   * 基金名称
   */
  @Alias("fund_name")
  private String fundName;
  /**
   * 基金类型
   */
  @Alias("fund_type")
  private String fundType;
  /**
   * 成立日
   */
  @Alias("fund_establishment_day")
  private LocalDate fundEstablishmentDay;
  /**
   * 基金管理人
   */
  @Alias("fund_manager")
  private String fundManager;
  /**
   * 基金管理费
   */
  @Alias("fund_management_fee")
  private BigDecimal fundManagementFee;
  /**
   * 基金托管费
   */
  @Alias("fund_custodian_fee")
  private BigDecimal fundCustodianFee;
  /**
   * 基金状态
   */
  @Alias("fund_status")
  private String fundStatus;
  /**
   * 基金规模(万元)
   */
  @Alias("fund_size")
  private BigDecimal fundSize;
  /**
   * 基金份额(万份)
   */
  @Alias("fund_share")
  private BigDecimal fundShare;
  /**
   * 资产配比占比(%)
   */
  @Alias("fund_asset_allocation_proportion")
  private BigDecimal fundAssetAllocationProportion;
  /**
   * 重仓股票
   */
  @Alias("heavy_hold_stocks")
  private List<String> heavyHoldStocks;
  /**
   * 重仓股票占比(%)
   */
  @Alias("heavy_hold_stocks_proportion")
  private BigDecimal heavyHoldStocksProportion;
  /**
   * 重点债券
   */
  @Alias("heavy_hold_bond")
  private List<String> heavyHoldBond;
  /**
   * 重点债券占比
   */
  @Alias("heavy_hold_bond_proportion")
  private BigDecimal heavyHoldBondProportion;

  /**
   * Delegates to the inherited two-argument fromJsonStr, passing FundInfoVo.class so the result
   * comes back typed.
   */
  public static FundInfoVo fromJsonStr(String jsonStr) {
    return fromJsonStr(jsonStr, FundInfoVo.class);
  }

}

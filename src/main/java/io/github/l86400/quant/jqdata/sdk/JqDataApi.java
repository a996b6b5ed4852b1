/*
 * Builds every data-service request from a request bean: post turns the bean into a JSON object,
 * rewrites any date or date-time values as text, sends the JSON body and returns the raw response
 * text. The abstract methods are the endpoints that implementations back by calling post and
 * parsing its result.
 */
package io.github.l86400.quant.jqdata.sdk;

import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONObject;

import io.github.l86400.quant.jqdata.sdk.req.AllSecuritiesReq;
import io.github.l86400.quant.jqdata.sdk.req.CallAuctionReq;
import io.github.l86400.quant.jqdata.sdk.req.CurrentPriceReq;
import io.github.l86400.quant.jqdata.sdk.req.CurrentTokenReq;
import io.github.l86400.quant.jqdata.sdk.req.ExtrasReq;
import io.github.l86400.quant.jqdata.sdk.req.FqFactorReq;
import io.github.l86400.quant.jqdata.sdk.req.FundInfoReq;
import io.github.l86400.quant.jqdata.sdk.req.IndexStocksReq;
import io.github.l86400.quant.jqdata.sdk.req.PauseStocksReq;
import io.github.l86400.quant.jqdata.sdk.req.PricePeriodReq;
import io.github.l86400.quant.jqdata.sdk.req.PriceReq;
import io.github.l86400.quant.jqdata.sdk.req.QueryCountReq;
import io.github.l86400.quant.jqdata.sdk.req.SecurityInfoReq;
import io.github.l86400.quant.jqdata.sdk.req.TicksPeriodReq;
import io.github.l86400.quant.jqdata.sdk.req.TicksReq;
import io.github.l86400.quant.jqdata.sdk.req.TokenReq;
import io.github.l86400.quant.jqdata.sdk.vo.AllSecuritiesVo;
import io.github.l86400.quant.jqdata.sdk.vo.CallAuctionVo;
import io.github.l86400.quant.jqdata.sdk.vo.CurrentPriceVo;
import io.github.l86400.quant.jqdata.sdk.vo.ExtrasVo;
import io.github.l86400.quant.jqdata.sdk.vo.FqFactorVo;
import io.github.l86400.quant.jqdata.sdk.vo.FundInfoVo;
import io.github.l86400.quant.jqdata.sdk.vo.IndexStockVo;
import io.github.l86400.quant.jqdata.sdk.vo.PauseStocksVo;
import io.github.l86400.quant.jqdata.sdk.vo.PriceVo;
import io.github.l86400.quant.jqdata.sdk.vo.SecurityInfoVo;
import io.github.l86400.quant.jqdata.sdk.vo.TicksVo;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface JqDataApi {
	Logger logger = LoggerFactory.getLogger(JqDataApi.class);

	/**
	 * Shared HTTP helper for every endpoint, returning the response body unparsed. The bean's
	 * properties become the JSON keys, so the request classes decide both the method name and the
	 * arguments sent.
	 */
	default String post(Object obj) {
		//日期类型的参数转换为字符串格式后再发送
		JSONObject jsonObject = new JSONObject(obj);

		// Only top-level values are rewritten; a date nested inside a collection or sub-object
		// would be sent as the JSON library serializes it by default.
		jsonObject.forEach((k, v) -> {
			if (v instanceof LocalDate) {
				// A LocalDate of 5 March 2024, for example, is sent as "2024-03-05".
				jsonObject.set(k, ((LocalDate) v).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
			}
			if (v instanceof LocalDateTime) {
				// Date-times drop fractional seconds, so 09:30:15.250 is sent as "09:30:15".
				jsonObject.set(k, ((LocalDateTime) v).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
			}
		});
		String jsonBody = jsonObject.toString();
		// The endpoint comes from the system property jqdata.url when it is set, otherwise from
		// the built-in default; the body is posted as JSON text.
		return HttpUtil.post(System.getProperty("jqdata.url", "https://dataapi.joinquant.com/apis"), jsonBody);

	}

	/**
	 * Returns the response body unchanged as the token string.
	 */
	String getToken(TokenReq req);

	/**
	 * 获取token
	 */
	String getCurrentToken(CurrentTokenReq req);

	/**
	 * 剩余条数
	 */
	Long getQueryCount(QueryCountReq req);

	/**
	 * 获取所有标的信息
	 */
	AllSecuritiesVo getAllSecurities(AllSecuritiesReq req);

	/**
	 * 获取标的信息
	 */
	SecurityInfoVo getSecurityInfo(SecurityInfoReq req);

	/**
	 * 获取行情数据
	 */
	PriceVo getPrice(PriceReq req);

	/**
	 * 获取一段时间的行情数据
	 */
	PriceVo getPricePeriod(PricePeriodReq req);

	/**
	 * 获取现价数据
	 */
	CurrentPriceVo getCurrentPrice(CurrentPriceReq req);

	/**
	 * 获取复权因子
	 */
	FqFactorVo getFqFactor(FqFactorReq req);

	/**
	 * 获取停牌信息
	 */
	PauseStocksVo getPauseStocks(PauseStocksReq req);

	/**
	 * 获取集合竞价数据
	 */
	CallAuctionVo getCallAuction(CallAuctionReq req);

	/**
	 * 获取tick数据
	 */
	TicksVo getTicks(TicksReq req);

	/**
	 * Same tick result type as getTicks, but driven by a request covering a period.
	 */
	TicksVo getTicksPeriod(TicksPeriodReq req);

	/**
	 * 获取其他金融数据
	 */
	ExtrasVo getExtras(ExtrasReq req);

	/**
	 * 获取基金基本信息
	 */
	FundInfoVo getFundInfo(FundInfoReq req);

	/**
	 * 获取指数成分股
	 */
	IndexStockVo getIndexStocks(IndexStocksReq req);

}

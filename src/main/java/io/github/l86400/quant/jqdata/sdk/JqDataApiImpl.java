/*
 * Backs each endpoint with one post call, then parses the response text. Token calls return the
 * body as it is, getQueryCount parses it as a number, getFundInfo reads JSON, and every other
 * method hands CSV text to its value class. The main method shows the order a caller needs: fetch
 * a token first, then put it on each later request.
 */
package io.github.l86400.quant.jqdata.sdk;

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

import java.time.LocalDateTime;

public class JqDataApiImpl implements JqDataApi {

	/**
	 * Demo run: logs in, prints the remaining query count, then prints each daily bar it gets
	 * back.
	 */
	public static void main(String[] args) {
		JqDataApi jqDataApi = new JqDataApiImpl();

		// The setters return the base request type, so the result is cast back to the concrete
		// request class.
		String token = jqDataApi.getCurrentToken((CurrentTokenReq) new CurrentTokenReq().setMob("10000000000").setPwd("<PASSWORD>"));
		// The token from the login call must be set on every later request.
		Long queryCount = jqDataApi.getQueryCount((QueryCountReq) new QueryCountReq().setToken(token));
		System.out.println(queryCount);
		// Asks for up to 5000 bars at unit "1d" that end at the current time.
		PriceVo vo = jqDataApi.getPrice((PriceReq) new PriceReq().setUnit("1d")
				.setCode("000300.XSHG")
				.setEndDate(LocalDateTime.now())
				.setCount(5000)
				.setToken(token));
		for (PriceVo.Item item : vo.getItems()) {
			System.out.println(item);
		}
	}

	@Override
	public String getToken(TokenReq req) {
		// Returns the raw body; nothing checks whether it holds a token or an error message.
		return post(req);
	}

	@Override
	public String getCurrentToken(CurrentTokenReq req) {
		return post(req);
	}

	@Override
	public Long getQueryCount(QueryCountReq req) {
		// Parses the body as a decimal long, so a body that is not a number throws
		// NumberFormatException.
		return new Long(post(req));
	}

	@Override
	public AllSecuritiesVo getAllSecurities(AllSecuritiesReq req) {
		// Shares the CSV parsing in CsvVo; each value class names its own columns.
		return AllSecuritiesVo.fromCsvStr(post(req));
	}

	@Override
	public SecurityInfoVo getSecurityInfo(SecurityInfoReq req) {
		return SecurityInfoVo.fromCsvStr(post(req));
	}

	@Override
	public PriceVo getPrice(PriceReq req) {
		return PriceVo.fromCsvStr(post(req));
	}

	@Override
	public PriceVo getPricePeriod(PricePeriodReq req) {
		return PriceVo.fromCsvStr(post(req));
	}

	@Override
	public CurrentPriceVo getCurrentPrice(CurrentPriceReq req) {
		return CurrentPriceVo.fromCsvStr(post(req));
	}


	@Override
	public FqFactorVo getFqFactor(FqFactorReq req) {
		return FqFactorVo.fromCsvStr(post(req));
	}

	@Override
	public PauseStocksVo getPauseStocks(PauseStocksReq req) {
		return PauseStocksVo.fromCsvStr(post(req));
	}

	@Override
	public CallAuctionVo getCallAuction(CallAuctionReq req) {
		return CallAuctionVo.fromCsvStr(post(req));
	}

	@Override
	public TicksVo getTicks(TicksReq req) {
		return TicksVo.fromCsvStr(post(req));
	}

	@Override
	public TicksVo getTicksPeriod(TicksPeriodReq req) {
		return TicksVo.fromCsvStr(post(req));
	}

	@Override
	public ExtrasVo getExtras(ExtrasReq req) {
		return ExtrasVo.fromCsvStr(post(req));
	}

	@Override
	public FundInfoVo getFundInfo(FundInfoReq req) {
		// This is the only endpoint whose response is parsed as JSON rather than CSV.
		return FundInfoVo.fromJsonStr(post(req));
	}

	@Override
	public IndexStockVo getIndexStocks(IndexStocksReq req) {
		return IndexStockVo.fromCsvStr(post(req));
	}
}

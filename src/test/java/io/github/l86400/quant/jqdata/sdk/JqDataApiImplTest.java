/*
 * Tests the SDK end to end against a Python stub started as a child process. startServer finds a
 * free port, launches the stub with the accepted login, waits until it takes connections and
 * points jqdata.url at it. Each test logs in afresh through token() or auth(), calls one API
 * method and checks the parsed Vo, including null results for empty replies and error text
 * returned as a value. The static api and server are shared by all tests, and the process is
 * destroyed once they finish.
 */
package io.github.l86400.quant.jqdata.sdk;

import io.github.l86400.quant.jqdata.sdk.req.*;
import io.github.l86400.quant.jqdata.sdk.vo.*;
import io.github.l86400.quant.jqdata.sdk.vo.enums.CodeTypeEnum;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Runs each call against stubs/data_server.py, which this class starts on a free port.
 */
public class JqDataApiImplTest {
	/**
	 * The login pair handed to the stub on its command line; token() logs in with the same pair.
	 */
	private static final String MOB = "10000000000";
	private static final String PWD = "<PASSWORD>";
	/**
	 * Created during class initialisation, before startServer sets jqdata.url.
	 */
	private static final JqDataApi api = new JqDataApiImpl();
	private static Process server;

	@BeforeClass
	public static void startServer() throws Exception {
		int port;
		// Port 0 lets the OS pick a free port. The socket is closed on leaving the block so the
		// stub can bind that port itself.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// The stub's output and errors are merged into one log file under target, keeping them off
		// the test console.
		server = new ProcessBuilder("python3", "stubs/data_server.py", String.valueOf(port), MOB, PWD)
				.redirectErrorStream(true).redirectOutput(new File("target/data_server.log")).start();
		// Polls until the stub accepts a connection: up to 101 attempts 100 ms apart, about 10 s
		// in all. After that the last connect failure is rethrown.
		for (int i = 0; ; i++) {
			try (Socket ignored = new Socket("127.0.0.1", port)) {
				break;
			} catch (Exception e) {
				if (i == 100) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		// Set only after the stub answers, so calls from here on reach it on the chosen port.
		System.setProperty("jqdata.url", "http://127.0.0.1:" + port + "/apis");
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	private static String token() {
		// setMob and setPwd are inherited chained setters that return a supertype, so the result
		// is cast back to CurrentTokenReq.
		return api.getCurrentToken((CurrentTokenReq) new CurrentTokenReq().setMob(MOB).setPwd(PWD));
	}

	/**
	 * Every use logs in again, adding one get_current_token call per request.
	 */
	private static <T extends BaseReq> T auth(T req) {
		req.setToken(token());
		return req;
	}

	private static long queryCount(String token) {
		// setToken returns BaseReq, hence the cast.
		return api.getQueryCount((QueryCountReq) new QueryCountReq().setToken(token));
	}

	@Test
	public void getTokenRetiresTheTokenBefore() {
		// Taken before getToken, which then issues a new token and makes getCurrentToken return
		// that one.
		String old = token();
		String fresh = api.getToken(new TokenReq().setMob(MOB).setPwd(PWD));
		assertNotEquals(old, fresh);
		assertEquals(fresh, token());
		// The stale token's reply is error text, and getQueryCount fails when parsing it as a
		// number.
		try {
			queryCount(old);
			fail("a stale token's error text parsed as a count");
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void getCurrentTokenKeepsTheTokenInForce() {
		// Two logins in a row see the same token, because get_current_token does not issue a new
		// one.
		assertEquals(token(), token());
	}

	@Test
	public void getQueryCountDropsByTheRowsSent() {
		long before = queryCount(token());
		// The pause list for 2024-01-03 holds one code, so the count falls from before to before -
		// 1. The logins inside token() do not lower it.
		api.getPauseStocks(auth(new PauseStocksReq().setDate(LocalDate.of(2024, 1, 3))));
		assertEquals(before - 1, queryCount(token()));
	}

	@Test
	public void getAllSecurities() {
		List<SecurityInfoVo> items = api.getAllSecurities(auth(new AllSecuritiesReq().setCode("stock"))).getItems();
		assertEquals(3, items.size());
		assertEquals("600000.XSHG", items.get(1).getCode());
		assertEquals(CodeTypeEnum.STOCK, items.get(1).getType());
	}

	@Test
	public void getSecurityInfo() {
		// A graded fund reports its parent fund and a delisting date.
		SecurityInfoVo vo = api.getSecurityInfo(auth(new SecurityInfoReq().setCode("150008.XSHE")));
		assertEquals(CodeTypeEnum.FJA, vo.getType());
		assertEquals("161207.XSHE", vo.getParent());
		assertEquals(LocalDate.of(2015, 12, 31), vo.getEndDate());
	}

	@Test
	public void getPriceKeepsTheLastCountBarsUpToEndDate() {
		List<PriceVo.Item> items = api.getPrice(auth(new PriceReq().setCode("000300.XSHG").setUnit("1d").setCount(2)
				.setEndDate(LocalDateTime.of(2024, 1, 4, 15, 0)))).getItems();
		assertEquals(2, items.size());
		// With count 2 and endDate 2024-01-04 15:00, the two daily bars are 01-03 and 01-04, each
		// stamped at midnight.
		assertEquals(LocalDateTime.of(2024, 1, 3, 0, 0), items.get(0).getDate());
		// BigDecimal equals also compares scale, so the parsed value must keep the reply's digits
		// exactly.
		assertEquals(new BigDecimal("3341.51"), items.get(1).getClose());
		assertEquals(Boolean.FALSE, items.get(1).getPaused());
		// An index has no price limits: the empty cell gives null.
		assertNull(items.get(1).getHighLimit());
	}

	@Test
	public void getPricePeriodOfMinuteBars() {
		List<PriceVo.Item> items = api.getPricePeriod(auth(new PricePeriodReq().setCode("000001.XSHE").setUnit("1m")
				.setDate(LocalDateTime.of(2024, 1, 2, 9, 32)).setEndDate(LocalDateTime.of(2024, 1, 2, 9, 40)))).getItems();
		assertEquals(2, items.size());
		assertEquals(LocalDateTime.of(2024, 1, 2, 9, 33), items.get(1).getDate());
	}

	@Test
	public void getCurrentPriceOfSeveralCodes() {
		List<CurrentPriceVo.Item> items = api.getCurrentPrice(auth(new CurrentPriceReq().setCode("000001.XSHE,IF2401.CCFX"))).getItems();
		// Item 0 is the stock and item 1 the future, in the order the codes were sent.
		assertEquals(new BigDecimal("9.19"), items.get(0).getCurrent());
		assertEquals(new BigDecimal("3432.0"), items.get(1).getCurrent());
	}

	@Test
	public void getFqFactorMapsTheColumnNamedAfterTheCode() {
		// The factor column in the reply is named after the code, and FqFactorVo's name editor
		// maps it onto factor.
		List<FqFactorVo.Item> items = api.getFqFactor(auth(new FqFactorReq().setCode("000001.XSHE").setFq("pre")
				.setDate(LocalDate.of(2023, 1, 1)).setEndDate(LocalDate.of(2023, 12, 31)))).getItems();
		assertEquals(2, items.size());
		assertEquals(new BigDecimal("0.8"), items.get(0).getFactor());
		assertEquals(new BigDecimal("1.0"), items.get(1).getFactor());
	}

	@Test
	public void getPauseStocks() {
		PauseStocksVo vo = api.getPauseStocks(auth(new PauseStocksReq().setDate(LocalDate.of(2024, 1, 3))));
		assertEquals(Arrays.asList("600000.XSHG"), vo.getCodes());
	}

	@Test
	public void getCallAuction() {
		List<CallAuctionVo.Item> items = api.getCallAuction(auth(new CallAuctionReq().setCode("000001.XSHE")
				.setDate(LocalDate.of(2024, 1, 2)).setEndDate(LocalDate.of(2024, 1, 3)))).getItems();
		// Four rows span both days; the last is from 2024-01-03 at 09:25:03.
		assertEquals(4, items.size());
		CallAuctionVo.Item item = items.get(3);
		assertEquals("000001.XSHE", item.getCode());
		assertEquals(LocalDateTime.of(2024, 1, 3, 9, 25, 3), item.getTime());
		assertEquals(new BigDecimal("9.18"), item.getB1_p());
	}

	@Test
	public void getTicksSkipsTicksWithUnchangedVolume() {
		List<TicksVo.Item> items = api.getTicks(auth(new TicksReq().setCode("000001.XSHE").setCount(2).setSkip(true)
				.setEndDate(LocalDateTime.of(2024, 1, 2, 9, 30, 9)))).getItems();
		// With skip set, the two ticks returned are 9:30:03 and 9:30:09, and the ticks between
		// them, whose volume did not change, are left out.
		assertEquals(LocalDateTime.of(2024, 1, 2, 9, 30, 3), items.get(0).getTime());
		assertEquals(LocalDateTime.of(2024, 1, 2, 9, 30, 9), items.get(1).getTime());
	}

	@Test
	public void getTicksPeriodOfAFuture() {
		List<TicksVo.Item> items = api.getTicksPeriod(auth(new TicksPeriodReq().setCode("IF2401.CCFX")
				.setDate(LocalDateTime.of(2024, 1, 2, 9, 0)).setEndDate(LocalDateTime.of(2024, 1, 2, 15, 0)))).getItems();
		assertEquals(2, items.size());
		assertEquals(new BigDecimal("3431.8"), items.get(1).getB1_p());
		// Depth fields the reply leaves unfilled stay null rather than zero.
		assertNull(items.get(1).getA2_v());
	}

	@Test
	public void getExtrasOfAFund() {
		List<ExtrasVo.Item> items = api.getExtras(auth(new ExtrasReq().setCode("510300.XSHG")
				.setDate(LocalDate.of(2024, 1, 1)).setEndDate(LocalDate.of(2024, 1, 3)))).getItems();
		assertEquals(2, items.size());
		// The scale of 3.4520 must survive parsing for equals to hold, and isSt stays null for a
		// fund.
		assertEquals(new BigDecimal("3.4520"), items.get(1).getUnitNetValue());
		assertNull(items.get(1).getIsSt());
	}

	@Test
	public void getFundInfoParsesJson() {
		// This reply is JSON rather than CSV, and heavyHoldStocks keeps its list order.
		FundInfoVo vo = api.getFundInfo(auth(new FundInfoReq().setCode("510300.XSHG")));
		assertEquals("ETF", vo.getFundType());
		assertEquals(LocalDate.of(2012, 5, 4), vo.getFundEstablishmentDay());
		assertEquals(Arrays.asList("600519.XSHG", "601318.XSHG", "600036.XSHG"), vo.getHeavyHoldStocks());
	}

	@Test
	public void getIndexStocksOnADate() {
		IndexStockVo vo = api.getIndexStocks(auth(new IndexStocksReq().setCode("000300.XSHG").setDate(LocalDate.of(2023, 1, 4))));
		assertEquals(Arrays.asList("000001.XSHE", "600000.XSHG", "601988.XSHG"), vo.getCodes());
	}

	@Test
	public void mainPrintsTheCountAndTheDailyBars() {
		// System.out is swapped for a buffer while main runs and restored in finally, so a failing
		// main cannot leave later output captured.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			JqDataApiImpl.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// \R splits on any line break, so the line count holds for any platform's line endings.
		String[] lines = printed.toString().split("\\R");
		// There are five lines: the positive query count comes first, and the Lombok toString of a
		// daily bar dated 2024-01-05 comes last.
		assertEquals(5, lines.length);
		assertTrue(Long.parseLong(lines[0]) > 0);
		assertTrue(lines[4].startsWith("PriceVo.Item(date=2024-01-05T00:00, open=3337.80, close=3329.20"));
	}

	@Test
	public void errorAndEmptyReplies() {
		// A wrong password yields the error text as the return value instead of an exception.
		assertEquals("error: wrong mob or pwd", api.getCurrentToken((CurrentTokenReq) new CurrentTokenReq().setMob(MOB).setPwd("wrong")));
		// A header with no rows, an empty code list and an unknown code all give null.
		assertNull(api.getAllSecurities(auth(new AllSecuritiesReq().setCode("fja").setDate(LocalDate.of(2016, 1, 4)))));
		assertNull(api.getIndexStocks(auth(new IndexStocksReq().setCode("000300.XSHG").setDate(LocalDate.of(2000, 1, 4)))));
		assertNull(api.getSecurityInfo(auth(new SecurityInfoReq().setCode("999999.XSHG"))));
	}
}

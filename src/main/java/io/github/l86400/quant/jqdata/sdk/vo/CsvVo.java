/*
 * Converts response text into beans. fromCsvStr takes the first CSV row as column names and maps
 * each later row onto a new instance of the target class. The static block registers a BigDecimal
 * converter before any parsing is done, so an empty cell maps to the default value instead of
 * failing. fromJsonStr maps a JSON body straight onto a class.
 */
package io.github.l86400.quant.jqdata.sdk.vo;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.convert.ConverterRegistry;
import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvReader;
import cn.hutool.json.JSONUtil;

import io.github.l86400.util.bean.EmptyUtil;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CsvVo {

	static {
		// Replaces the global BigDecimal converter for the whole JVM. An empty cell returns the
		// default (null for a bean field), and "12.30" becomes BigDecimal 12.30 with its scale
		// kept.
		ConverterRegistry.getInstance().putCustom(BigDecimal.class, (value, defaultValue) -> {
			if (EmptyUtil.isEmpty(value)) {
				return defaultValue;
			}
			return new BigDecimal(value.toString());
		});
	}

	public static <T> List<T> fromCsvStr(String csvStr, Class<T> clz) {
		return fromCsvStr(csvStr, clz, null);
	}

	public static <T> List<T> fromCsvStr(String csvStr, Class<T> clz, CopyOptions copyOptions) {
		List<T> result = new ArrayList<>();
		//读取配置
		CsvReadConfig config = new CsvReadConfig();
		// Column names come from the header row and are matched against field names or @Alias
		// values.
		config.setContainsHeader(true);
		//创建读取器
		CsvReader reader = new CsvReader(config);
		// Text with only a header row, or no text at all, yields an empty list, not null.
		reader.read(new StringReader(csvStr), row ->
				//逐行读取
				result.add(BeanUtil.toBean(row.getFieldMap(), clz, copyOptions)));

		return result;
	}

	public static <T> T fromJsonStr(String jsonStr, Class<T> clz) {
		return JSONUtil.toBean(jsonStr, clz);
	}

}

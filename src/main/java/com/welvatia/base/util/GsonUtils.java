/*
 * Wraps Gson to parse server responses into ResponseBean and to serialize objects to JSON strings.
 * Parsing builds the generic type ResponseBean<clazz> through ParameterizedTypeImpl so Gson fills
 * the payload with the requested class. Serialization goes through toJsonWithOptions, which
 * configures a GsonBuilder, and toJsonWithBuilder, which replaces failures with an empty object or
 * array.
 */
package com.welvatia.base.util;

import com.welvatia.base.beans.basic.ResponseBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * 
 * 基于Google Gson的自定义Json工具类
 *
 */
public class GsonUtils {

    /**
     * 简单对象JSON转换
     *
     * @param json json数据
     * @param clazz 对象类型
     * @return 对象
     */
    public static ResponseBean<?> parseResponse(String json, Class<?> clazz) {
        return parseResponseWithFormat(json, clazz, null);
    }

    /**
     * 嵌套Gson解析
     *
     * @param json json数据
     * @param clazz 对象类型
     * @param dateFormat 日期格式，当前未使用
     * @return 对象
     */
    public static ResponseBean<?> parseResponseWithFormat(String json, Class<?> clazz, String dateFormat) {
        // Blank input, unparsable JSON or a mismatched structure all give null.
        if (isBlank(json)) {
            return null;
        }
        GsonBuilder builder = new GsonBuilder();
        if (!isBlank(dateFormat)) {
        }
        Gson gson = builder.create();
        ResponseBean<?> result = null;
        try {
            // With no clazz, the raw ResponseBean is used, so Gson leaves the payload as its own
            // generic maps and lists.
            result = gson.fromJson(json, (clazz == null) ? ResponseBean.class : createParameterizedType(ResponseBean.class, clazz));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将目标实体转换为json格式数据
     *
     * @param target 要转换的目标实体
     * @return 对应的Json数据。 目标对象不存在则返回空的Json对象，如果对象是集合、数组或者迭代对象，则返回空的Json数组
     */
    public static String toJson(Object target) {
        // The defaults skip null fields, set no version, and serialize only fields marked with
        // Gson's @Expose annotation.
        return toJsonWithOptions(target, null, false, null, null, true);
    }

    /**
     * 将目标实体转换为json格式数据
     *
     * 根据特定的生成器，精确的转换对应的数据<br/>
     * 注意，这里会在对象转换失败时，根据对象类型判断后返回相应类型的空格式
     *
     * @param target 要转换的目标实体
     * @param type 转换结构的类型{@link Type}
     * @param builder 特定的Gson生成器{@link GsonBuilder}
     * @return 对应的Json数据。 目标对象不存在则返回空的Json对象，如果对象是集合、数组或者迭代对象，则返回空的Json数组
     */
    public static String toJsonWithBuilder(Object target, Type type, GsonBuilder builder) {
        if (target == null) {
            return "{}";
        }
        Gson gson = null;
        if (builder == null) {
            gson = new Gson();
        } else {
            gson = builder.create();
        }
        String json;
        try {
            json = (type == null) ? gson.toJson(target) : gson.toJson(target, type);
        } catch (Exception e) {
            // Collections, iterators, enumerations and arrays fall back to "[]", and every other
            // type falls back to "{}".
            if (target instanceof Collection || target instanceof Iterator || target instanceof Enumeration || target.getClass().isArray()) {
                json = "[]";
            } else {
                json = "{}";
            }
        }
        return json;
    }

    /**
     * 根据参数配置，转换Json数据
     *
     * @param target 要转换的目标实体
     * @param type 结构类型
     * @param isSerializeNulls 空值转换为空
     * @param version 版本
     * @param pattern 日期格式
     * @param isExcludesFieldsWithoutExpose 排除没有Expose注解的字段
     *
     */
    public static String toJsonWithOptions(Object target, Type type, boolean isSerializeNulls, Double version, String pattern, boolean isExcludesFieldsWithoutExpose) {
        if (target == null) {
            return "{}";
        }
        GsonBuilder builder = new GsonBuilder();
        if (isSerializeNulls) {
            builder.serializeNulls();
        }
        if (version != null) {
            builder.setVersion(version);
        }
        // A blank pattern falls back to "yyyy-MM-dd HH:mm:ss SSS".
        builder.setDateFormat(isBlank(pattern) ? "yyyy-MM-dd HH:mm:ss SSS" : pattern);
        if (isExcludesFieldsWithoutExpose) {
            builder.excludeFieldsWithoutExposeAnnotation();
        }
        return toJsonWithBuilder(target, type, builder);
    }

    /**
     * 生成参数化类型
     * @param raw 类
     * @param args 参数
     * @return 类型结构
     */
    public static ParameterizedType createParameterizedType(final Class<?> raw, final Type... args) {
        return new ParameterizedTypeImpl(raw, args);
    }

    /**
     * 判断String类型变量是否为空值
     *
     * @param value 字符串
     * @return true / false
     */
    private static boolean isBlank(String value) {
        // A string of only whitespace also counts as blank.
        return value == null || "".equals(value.trim());
    }

}

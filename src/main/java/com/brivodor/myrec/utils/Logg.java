/*
 * Logging facade whose static d and e calls go to one shared default LogPrinter, while tag returns
 * a second printer carrying a tag chosen by the caller. That tag printer is a single shared
 * instance: each tag call overwrites its tag, so a printer kept from an earlier tag call reports
 * the latest name.
 */
package com.brivodor.myrec.utils;

/**
 * 简易日志工具，当前日志输出已关闭。
 */
@SuppressWarnings("unused")
public final class Logg {

    /**
     * 是否是Debug模式
     */
    private static final boolean DEBUG = false;

    private static String LOG_DEFAULT_TAG = "LogNormal->";
    private static LogPrinter logPrinter = new LogPrinter();
    private static LogPrinter tagPrinter;

    /**
     * 指定自定义tag的printer
     */
    public static LogPrinter tag(String name) {
        // Created on the first call; later calls reuse it and only reassign the tag.
        if (tagPrinter == null) {
            tagPrinter = new LogPrinter(name);
        } else {
            tagPrinter.tag = name;
        }
        return tagPrinter;
    }

    /**
     * Printer 类
     */
    public static class LogPrinter {

        /**
         * Defaults to LOG_DEFAULT_TAG when the printer is built with the no-argument constructor.
         */
        private String tag = LOG_DEFAULT_TAG;

        private LogPrinter() {
        }

        private LogPrinter(String tag) {
            this.tag = tag;
        }

        private String createMsg(String msg, Object... args) {
            // A null or empty message becomes "no msg". Otherwise args are applied with
            // String.format only when at least one is given, so a message containing '%' with no
            // args is left as it is.
            if (!StringUtils.isEmpty(msg)) {
                if (args != null && args.length > 0) {
                    msg = String.format(msg, args);
                }
            } else {
                msg = "no msg";
            }
            return msg;
        }

        /**
         * @param msg  string 消息内容
         * @param args 参数
         */
        public void d(String msg, Object... args) {
        }

        public void e(String msg, Object... args) {
        }

        public void e(String msg, Throwable throwable) {
        }
    }

    /**
     * d logPrinter
     */
    public static void d(String msg, Object... args) {
        logPrinter.d(msg, args);
    }

    /**
     * e logPrinter
     */
    public static void e(String msg, Object... args) {
        logPrinter.e(msg, args);
    }

    /**
     * e logPrinter
     */
    public static void e(String msg, Throwable throwable) {
        logPrinter.e(msg, throwable);
    }
}

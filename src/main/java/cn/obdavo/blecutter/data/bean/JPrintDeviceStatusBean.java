/*
 * Maps the printer's nested status reply; the outer object only wraps the result.
 */
package cn.obdavo.blecutter.data.bean;

/**
 * Status answer of the J printer: {"result":{"category":..,"sub_category":..,"error":..}}.
 */
public class JPrintDeviceStatusBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Static, so a deserializer can create it without an enclosing instance; sub_category keeps
     * the key's underscore so that it matches by name.
     */
    public static class Result {
        private String category;
        private String sub_category;
        private int error;

        public String getCategory() {
            return category;
        }

        public String getSub_category() {
            return sub_category;
        }

        public int getError() {
            return error;
        }
    }
}

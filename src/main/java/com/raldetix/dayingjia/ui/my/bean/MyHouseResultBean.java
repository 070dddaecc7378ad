/*
 * Holds a status string and a ResultBean with an untyped apptState value and a list of
 * TradeStateBean entries, each pairing an int TradeState with a Time string. Nothing is validated
 * or copied; fields start as null or 0 and hold whatever was last set.
 */
package com.raldetix.dayingjia.ui.my.bean;

import java.util.List;

public class MyHouseResultBean {

    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Object-typed, so any value fits, and readers must check its runtime type before casting.
         */
        private Object apptState;
        private List<TradeStateBean> tradeState;

        public Object getApptState() {
            return apptState;
        }

        public void setApptState(Object apptState) {
            this.apptState = apptState;
        }

        public List<TradeStateBean> getTradeState() {
            return tradeState;
        }

        public void setTradeState(List<TradeStateBean> tradeState) {
            this.tradeState = tradeState;
        }

        public static class TradeStateBean {

            /**
             * Defaults to 0 when unset, so an entry whose state was never set cannot be told apart
             * from one set to 0.
             */
            private int TradeState;
            private String Time;

            public int getTradeState() {
                return TradeState;
            }

            public void setTradeState(int TradeState) {
                this.TradeState = TradeState;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }
        }
    }
}

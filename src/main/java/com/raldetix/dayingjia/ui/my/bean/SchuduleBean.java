/*
 * Holds the appointment lists parsed from JSON under result: ongoingList and completeList, each
 * with its own rows. The two row types differ. Open rows describe the appointment, including
 * agent, caller, time and state. Finished rows describe the house that was viewed. Field names
 * match the server's keys exactly, and any list the answer lacks stays null.
 */
package com.raldetix.dayingjia.ui.my.bean;

import java.util.List;

/**
 * Answer of getappointmentlist: the user's open appointments and the finished ones.
 */
public class SchuduleBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Open appointments, the ones that can still change state.
         */
        private OngoingListBean ongoingList;
        /**
         * Finished appointments, read with a different row type from the open ones.
         */
        private CompleteListBean completeList;

        public OngoingListBean getOngoingList() {
            return ongoingList;
        }

        public CompleteListBean getCompleteList() {
            return completeList;
        }

        public static class OngoingListBean {

            /**
             * Each row is one appointment, with no records count beside it.
             */
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {

                /**
                 * The appointment's id, handed on with getIntExtra.
                 */
                private int ID;
                /**
                 * The agent's name and mobile number, shown so the user can reach the agent.
                 */
                private String AgentName;
                private String AgentMobile;
                /**
                 * The caller's own name and mobile number as given when booking.
                 */
                private String CallName;
                private String Mobile;
                /**
                 * The appointment time, kept as the server's text and not parsed.
                 */
                private String ApptTime;
                private String Keywords;
                /**
                 * -1 cancelled, 0 waiting, 1 booked, 2 viewed.
                 */
                private int State;
                /**
                 * The agent's chat account.
                 */
                private String PADUser;

                /**
                 * An int, unlike the string ids of the finished rows and the other beans.
                 */
                public int getID() {
                    return ID;
                }

                public String getAgentName() {
                    return AgentName;
                }

                public String getAgentMobile() {
                    return AgentMobile;
                }

                public String getCallName() {
                    return CallName;
                }

                public String getMobile() {
                    return Mobile;
                }

                public String getApptTime() {
                    return ApptTime;
                }

                public String getKeywords() {
                    return Keywords;
                }

                /**
                 * An int, so screens compare it with the numbers listed on the field.
                 */
                public int getState() {
                    return State;
                }

                public String getPADUser() {
                    return PADUser;
                }
            }
        }

        public static class CompleteListBean {

            private List<RowsBeanX> rows;

            public List<RowsBeanX> getRows() {
                return rows;
            }

            /**
             * Finished rows have no appointment id or state; HouseSubID is their only identifier.
             */
            public static class RowsBeanX {

                private String Photo;
                private String Keywords;
                private String HouseType;
                private String TradeAreaName;
                private String TotalPrice;
                /**
                 * A string identifier of the house, unlike the int ID of the open rows.
                 */
                private String HouseSubID;

                public String getPhoto() {
                    return Photo;
                }

                public String getKeywords() {
                    return Keywords;
                }

                public String getHouseType() {
                    return HouseType;
                }

                public String getTradeAreaName() {
                    return TradeAreaName;
                }

                public String getTotalPrice() {
                    return TotalPrice;
                }

                public String getHouseSubID() {
                    return HouseSubID;
                }
            }
        }
    }
}

/*
 * Stand-in for the JAXB type global.ResponseMessages of the fund back-office web services: the
 * return messages (code EJCOT-nnnn and description) of every response.
 */
package webservices.cot.totvs.global;

import java.util.ArrayList;
import java.util.List;

public class ResponseMessages {

    protected List<Message> message;

    public List<Message> getMessage() {
        if (message == null) {
            message = new ArrayList<Message>();
        }
        return message;
    }

    public static class Message {

        protected String code;

        protected String desc;

        public String getCode() {
            return code;
        }

        public void setCode(String value) {
            this.code = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String value) {
            this.desc = value;
        }
    }
}

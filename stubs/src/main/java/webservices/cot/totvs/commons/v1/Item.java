/*
 * Stand-in for the wsimport-generated JAXB request/response type Item of the fund back-office web services
 * (client stubs; the WSDLs are not in the repository): only the members the project calls.
 */
package webservices.cot.totvs.commons.v1;


public class Item {
    protected String code;
    public String getCode() {
        return code;
    }
    public void setCode(String value) {
        this.code = value;
    }
    protected String description;
    public String getDescription() {
        return description;
    }
    public void setDescription(String value) {
        this.description = value;
    }
}


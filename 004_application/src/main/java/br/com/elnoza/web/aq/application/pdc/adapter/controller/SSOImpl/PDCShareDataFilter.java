package br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A servlet filter that checks if the given parameterName is present in the request parameters. In case it is found,
 * the value is sent to {@link PDCAdapterSSOUtils#setPDCShareDataKey(Object)} that will set the parameter as a http session attribute.
 *
 * <h4>Example of application configuration</h4>
 *
 * <pre>
 * {@code
 * xml code
 * <filter>
 *   <filter-name>AQPDCShareDataFilter</filter-name>
 *   <filter-class>br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl.PDCShareDataFilter</filter-class>
 *   <init-param>
 *     <param-name>parameterName</param-name>
 *     <param-value>pdc</param-value>
 *   </init-param>
 * </filter>
 * <filter-mapping>
 *   <filter-name>AQPDCShareDataFilter</filter-name>
 *   <url-pattern>/*</url-pattern>
 * </filter-mapping>
 *
 * }
 * </pre>
 *
 */
public class PDCShareDataFilter implements Filter {

    /**
     * Request parameter name.
     */
    private String parameterName = null;

    /** (non-Javadoc)
     * @see javax.servlet.Filter#destroy()
     */
    @Override
    public void destroy() {
    }

    /** (non-Javadoc)
     * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
     */
    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {

        // With no parameterName configured in init, the filter only passes the request along.
        if (this.parameterName != null) {
            // These casts assume an HTTP container, so any other request type throws
            // ClassCastException.
            HttpServletRequest req = (HttpServletRequest) request;
            HttpServletResponse res = (HttpServletResponse) response;
            String parameterValue = req.getParameter(this.parameterName);

            // An absent parameter keeps whatever key the session already holds. A present one
            // overwrites it, even when the value is empty.
            if (parameterValue != null) {
                PDCAdapterSSOUtils.setPDCShareDataKey(parameterValue);
            }

        }

        // Always runs, whether or not a key was stored, so the filter never blocks a request.
        chain.doFilter(request, response);
    }

    /** (non-Javadoc)
     * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
     */
    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        this.parameterName = filterConfig.getInitParameter("parameterName");
    }

}

/*
 * A servlet filter that looks for a marker request parameter. When it is present, the rest of the
 * chain writes into an in-memory response, and the captured page is then handled according to a
 * type parameter. For email, save and print-with-conversion, SeiCore gets the captured page; for
 * print without conversion, the page is copied to the real response. Requests without the marker
 * pass through unchanged. Every request also makes sure a Boolean flag is set on the servlet
 * context. Any failure while handling the captured page is logged and rethrown as a
 * ServletException.
 */
package br.com.elnoza.web.aq.view.filter;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.core.SeiCore;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class SEIFilter implements Filter {
  
  private static final String FILTER_ERROR = "Erro ao executar o filtro do SEI";
  private ILogManager logManager = null;

  public SEIFilter() {

    super();
    // The log manager is fetched once, when the filter instance is constructed.
    logManager = BradescoCommonServiceFactory.getLogManager();    
  }

  /**
   * Collects everything the rest of the chain writes into memory, so the whole page can be
   * converted or forwarded afterwards. Both getWriter and getOutputStream (the extensions filter
   * writes the page through it) are captured; the stream's bytes are read in the response's encoding.
   */
  public class CharArrayWriterResponse extends HttpServletResponseWrapper {

    private final CharArrayWriter charArray = new CharArrayWriter();

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public CharArrayWriterResponse(HttpServletResponse response) {
      
      super(response);
    }

    public PrintWriter getWriter() {

      // Each call wraps the same buffer, and PrintWriter over a Writer adds no buffer of its own,
      // so text reaches charArray as it is written.
      return new PrintWriter(charArray);
    }

    public ServletOutputStream getOutputStream() {

      return new ServletOutputStream() {
        // Bytes stay in memory; nothing is forwarded to the wrapped response.
        public void write(int b) {
          bytes.write(b);
        }
      };
    }

    public String getOutput() throws IOException {

      // Writer text always comes first, then the stream bytes decoded with the response's
      // character encoding. If a page wrote "A" to the stream and then "B" to the writer, the
      // result is "BA".
      return charArray.toString() + bytes.toString(getCharacterEncoding());
    }
  }

  public void doFilter(ServletRequest req, ServletResponse res,
      FilterChain chain) throws IOException, ServletException {
    
    HttpServletRequest      request  = (HttpServletRequest) req;
    HttpServletResponse     response = (HttpServletResponse) res;
    CharArrayWriterResponse wrappedResponse = null;
    String                  isSeiRequest    = null;
    String                  group           = null;
    String                  type            = null;
    String                  convertOnPrint  = null;
    
    // request.getSession() creates a session when none exists. The attribute is set only while it
    // is absent, so later requests leave it as it is.
    if (request.getSession().getServletContext().getAttribute("2d1c8a298b5dfcd57e411f9329b5caa4") == null) {
    	
      request.getSession().getServletContext().setAttribute("2d1c8a298b5dfcd57e411f9329b5caa4", new Boolean(true));
    }

    // Any value, even an empty one, marks the request; only a missing parameter takes the
    // pass-through branch.
    isSeiRequest = request.getParameter("7169e62063c6b2972b552977fbb7d841");
    group        = request.getParameter("9c124d16ae15e28030ae6714ec6298fb");

    if (isSeiRequest != null) {

      wrappedResponse = new CharArrayWriterResponse(response);
      // Everything the chain writes stays in the buffers; the client gets nothing until one of the
      // branches below writes it.
      chain.doFilter(req, wrappedResponse);

      try {

        if (wrappedResponse != null) {

          // A missing type parameter makes equals throw; the catch below logs it and passes the
          // failure on to the container.
          type = request.getParameter("0844697adeaed8aa0cf2f5a4d37f1c74");

          // The three checks are independent. With any other type value, the captured page is
          // written nowhere.
          if (type.equals("email")) {

            // SeiCore gets the real response, the captured page and the group parameter; group is
            // null when it is not sent.
            SeiCore.getInstance().sendByEmailFilter(request, response,
                wrappedResponse.getOutput(), group);
          }
          
          if (type.equals("save")) {

            SeiCore.getInstance().saveAsFilter(request, response,
                wrappedResponse.getOutput(), group);
          }
          
          if (type.equals("print")) {

            // Conversion happens only for the exact value "true". A missing parameter makes equals
            // throw, which reaches the catch below.
            convertOnPrint = request.getParameter("40271f73511b33b3e403b2f306593eec");

            if (convertOnPrint.equals("true")) {
              
              SeiCore.getInstance().printFilter(request, response,
                  wrappedResponse.getOutput(), group);
            }else {
              
              // The captured page is copied unchanged to the underlying response's writer.
              wrappedResponse.getResponse().getWriter().append(wrappedResponse.getOutput());
            }
          }

        }

      } catch (Exception e) {
        
        logManager.error(FILTER_ERROR, e);
        throw new ServletException(FILTER_ERROR, e);
      }

    } else {

      // Without the marker, the original response is used and nothing is captured.
      chain.doFilter(req, res);
    }
  }

  public void init(FilterConfig filterConfig) {
  }

  public void destroy() {
  }
}

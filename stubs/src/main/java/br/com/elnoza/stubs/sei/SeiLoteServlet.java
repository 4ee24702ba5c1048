/*
 * Stand-in for the SEI service that receives the custody lots (the addresses url.sei.salvar,
 * url.sei.email and url.sei.imprimir of app.properties; the real service is a separate host). The lot
 * form of 050_view posts the lot's INFRA_SEI_CONTEUDO (zipped, Base64) and INFRA_SEI_HASHCODE; the hash
 * is checked and the lot restored with 017's SalvarEnviarImprimir (called by name: stubs sits below
 * 017), then answered as a file to save, sent by e-mail (JavaMail, SMTP server of the system properties
 * mail.smtp.host / mail.smtp.port) or as a page to print.
 */
package br.com.elnoza.stubs.sei;

import java.io.IOException;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SeiLoteServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String conteudo = request.getParameter("INFRA_SEI_CONTEUDO");
		String lote;
		try {
			Class<?> sei = Class.forName("br.com.elnoza.web.custodia.service.business.SalvarEnviarImprimir");
			if (!(Boolean) sei.getMethod("isHashFormatoEnvioValido", String.class, String.class)
					.invoke(null, conteudo, request.getParameter("INFRA_SEI_HASHCODE"))) {
				response.sendError(HttpServletResponse.SC_FORBIDDEN, "Hash do lote invalido");
				return;
			}
			lote = (String) sei.getMethod("recuperarFormatacaoOriginal", String.class).invoke(null, conteudo);
		} catch (Exception e) {
			throw new ServletException(e);
		}
		String pagina = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/></head><body>"
				+ lote + "</body></html>";
		response.setContentType("text/html; charset=UTF-8");
		if (request.getRequestURI().endsWith("/email")) {
			try {
				MimeMessage email = new MimeMessage(Session.getInstance(System.getProperties()));
				email.setFrom(new InternetAddress("sei@localhost"));
				email.setRecipients(Message.RecipientType.TO, InternetAddress.parse(request.getParameter("destinatario")));
				email.setSubject("Lote " + request.getParameter("grupo"), "UTF-8");
				email.setContent(pagina, "text/html; charset=UTF-8");
				Transport.send(email);
			} catch (Exception e) {
				throw new ServletException(e);
			}
			response.getWriter().write("Lote enviado para " + request.getParameter("destinatario"));
			return;
		}
		if (request.getRequestURI().endsWith("/salvar")) {
			response.setHeader("Content-Disposition", "attachment;filename=\"lote.html\";");
		} else {
			pagina = pagina.replace("<body>", "<body onload=\"window.print()\">");
		}
		response.getWriter().write(pagina);
	}
}

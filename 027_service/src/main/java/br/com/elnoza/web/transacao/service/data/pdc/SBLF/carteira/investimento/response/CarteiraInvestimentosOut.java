/*
 * Builds the portfolio query response from XML. unmarshal parses the whole reader into a DOM and
 * walks only the root element's direct children. It keeps the text of an OUTRESTART child as the
 * restart key and turns each Carteiras child, in document order, into a Carteiras filled through
 * texto. The portfolios live in one list: addCarteiras appends to it, setCarteiras replaces it,
 * and getCarteiras copies it into a fresh array, so changing a returned array leaves the list as
 * it was.
 */
package br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.exolab.castor.xml.MarshalException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Response of the portfolio query: one page of portfolios and the restart key of the
 * next page (empty on the last page). Read from the response XML: OUTRESTART and one Carteiras
 * element a portfolio, each field an element of the same name.
 */
@SuppressWarnings("serial")
public class CarteiraInvestimentosOut implements Serializable {

	/**
	 * Stays null when the response has no OUTRESTART child; if several are present, the last one
	 * read wins.
	 */
	private String _OUTRESTART;

	private List<Carteiras> _carteirasList = new ArrayList<Carteiras>();

	public String getOUTRESTART() {
		return _OUTRESTART;
	}

	public void setOUTRESTART(String OUTRESTART) {
		_OUTRESTART = OUTRESTART;
	}

	public void addCarteiras(Carteiras vCarteiras) {
		_carteirasList.add(vCarteiras);
	}

	public Carteiras[] getCarteiras() {
		return _carteirasList.toArray(new Carteiras[_carteirasList.size()]);
	}

	/**
	 * The list is cleared first, so it ends up holding exactly the given elements in their order.
	 * A null array throws NullPointerException after the clear, which leaves the list empty.
	 */
	public void setCarteiras(Carteiras[] vCarteirasArray) {
		_carteirasList.clear();
		for (Carteiras carteiras : vCarteirasArray) {
			_carteirasList.add(carteiras);
		}
	}

	public int getCarteirasCount() {
		return _carteirasList.size();
	}

	public static CarteiraInvestimentosOut unmarshal(final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		CarteiraInvestimentosOut out = new CarteiraInvestimentosOut();
		Element raiz;
		try {
			// Any failure while building the parser or parsing, such as malformed XML, is rethrown
			// as MarshalException with the original exception as its cause.
			raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new org.xml.sax.InputSource(reader)).getDocumentElement();
		} catch (Exception e) {
			throw new MarshalException(e);
		}
		// Whitespace between elements arrives as text nodes named #text, which match neither
		// branch and are skipped. Elements deeper than the root's children are read only through
		// texto. Example:
		// <r><OUTRESTART>7</OUTRESTART><Carteiras><COD_CARTEIRA>123</COD_CARTEIRA></Carteiras></r>
		// gives restart key "7" and one portfolio with code "123" and its seven other fields null.
		for (Node no = raiz.getFirstChild(); no != null; no = no.getNextSibling()) {
			if ("OUTRESTART".equals(no.getNodeName())) {
				out.setOUTRESTART(no.getTextContent());
			} else if ("Carteiras".equals(no.getNodeName())) {
				Carteiras carteiras = new Carteiras();
				carteiras.setCOD_CARTEIRA(texto(no, "COD_CARTEIRA"));
				carteiras.setCOD_CARTEIRA_CBLC(texto(no, "COD_CARTEIRA_CBLC"));
				carteiras.setCOD_CARTEIRA_CETIP(texto(no, "COD_CARTEIRA_CETIP"));
				carteiras.setCOD_CARTEIRA_EXT(texto(no, "COD_CARTEIRA_EXT"));
				carteiras.setCOD_CARTEIRA_SELIC(texto(no, "COD_CARTEIRA_SELIC"));
				carteiras.setCOD_CARTEIRA_SELIC_BMF(texto(no, "COD_CARTEIRA_SELIC_BMF"));
				carteiras.setCOD_CARTEIRA_SELIC_BOVESPA(texto(no, "COD_CARTEIRA_SELIC_BOVESPA"));
				carteiras.setDES_CARTEIRA(texto(no, "DES_CARTEIRA"));
				out.addCarteiras(carteiras);
			}
		}
		return out;
	}

	/**
	 * Returns the full text content of the first direct child of pai named nome, or null when
	 * there is none. An empty element gives an empty string, not null, so callers can tell an
	 * absent field from a blank one.
	 */
	private static String texto(Node pai, String nome) {
		for (Node no = pai.getFirstChild(); no != null; no = no.getNextSibling()) {
			if (nome.equals(no.getNodeName())) {
				return no.getTextContent();
			}
		}
		return null;
	}
}

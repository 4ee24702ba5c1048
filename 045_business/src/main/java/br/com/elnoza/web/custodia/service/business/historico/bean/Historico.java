package br.com.elnoza.web.custodia.service.business.historico.bean;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Funcionalidade;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.Operacao;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

import java.io.Serializable;
import java.io.StringReader;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Activity record whose extra data lives in listaXML; insertion order is kept, so toXML writes
 * elements in the order they were added.
 */
public class Historico implements Serializable {
	
	private static final long serialVersionUID = 1470376958757795843L;
	
	/** Armazena hora atividade */
	private Date horaAtividade;
	
	/** Armazena instância de sessao Custodia */
	private SessaoCustodia sessaoCustodia;
	
	/** Armazena instância de Funcionalidade */
	private Funcionalidade funcionalidade;
	
	/** Armazena instância de Operacao */
	private Operacao operacao;
	
	/** Armazena instância de Usuario Origem */
	private Usuario usuarioOrigem;
	
	/** Armazena instância de Empresa Alvo */
	private Empresa empresaAlvo;
	
	/** Armazena instância de Usuario Alvo */
	private Usuario usuarioAlvo;
	
	/** Armazena instância de Perfil Alvo */
	private Perfil perfilAlvo;
	
	/** Armazena lista de String,Object de componentes XML */
	private Map<String, Object> listaXML = new LinkedHashMap<String, Object>();

	/**
	 * Retorna a atributo horaAtividade.
	 * @return horaAtividade
	 */
	public Date getHoraAtividade() {
		return horaAtividade;
	}

	/**
	 * Configura o atributo horaAtividade.
	 * @param pHoraAtividade hora atividade
	 */
	public void setHoraAtividade(Date pHoraAtividade) {
		this.horaAtividade = pHoraAtividade;
	}

	/**
	 * Retorna a instância de SessaoCustodia.
	 *
	 * @return SessaoCustodia
	 */
	public SessaoCustodia getSessaoCustodia() {
		return sessaoCustodia;
	}

	/**
	 * Configura instância de SessaoCustodia.
	 *
	 * @param pSessaoCustodia Sessao Custodia
	 */
	public void setSessaoCustodia(SessaoCustodia pSessaoCustodia) {
		this.sessaoCustodia = pSessaoCustodia;
	}

	/**
	 * Retorna o atributo funcionalidade.
	 * @return funcionalidade
	 */
	public Funcionalidade getFuncionalidade() {
		return funcionalidade;
	}

	/**
	 * Configura o atributo funcionalidade.
	 * @param pFuncionalidade funcionalidade
	 */
	public void setFuncionalidade(Funcionalidade pFuncionalidade) {
		this.funcionalidade = pFuncionalidade;
	}

	/**
	 * Retorna o atributo operacao.
	 * @return operacao
	 */
	public Operacao getOperacao() {
		return operacao;
	}

	/**
	 * Configura o atributo operacao.
	 * @param pOperacao operacao
	 */
	public void setOperacao(Operacao pOperacao) {
		this.operacao = pOperacao;
	}

	/**
	 * Retorna a instância de UsuarioOrigem.
	 *
	 * @return Usuario
	 */
	public Usuario getUsuarioOrigem() {
		return usuarioOrigem;
	}

	/**
	 * Configura instância de UsuarioOrigem.
	 *
	 * @param pUsuarioOrigem Usuario Origem 
	 */
	public void setUsuarioOrigem(Usuario pUsuarioOrigem) {
		this.usuarioOrigem = pUsuarioOrigem;
	}

	/**
	 * Retorna a instância de EmpresaAlvo.
	 *
	 * @return Empresa
	 */
	public Empresa getEmpresaAlvo() {
		return empresaAlvo;
	}

	/**
	 * Configura instância de EmpresaAlvo.
	 *
	 * @param pEmpresaAlvo Empresa Alvo
	 */
	public void setEmpresaAlvo(Empresa pEmpresaAlvo) {
		this.empresaAlvo = pEmpresaAlvo;
	}

	/**
	 * Retorna a instância de UsuarioAlvo.
	 *
	 * @return Usuario Alvo
	 */
	public Usuario getUsuarioAlvo() {
		return usuarioAlvo;
	}

	/**
	 * Configura instância de UsuarioAlvo.
	 *
	 * @param pUsuarioAlvo Item de Usuario Alvo
	 */
	public void setUsuarioAlvo(Usuario pUsuarioAlvo) {
		this.usuarioAlvo = pUsuarioAlvo;
	}

	/**
	 * Retorna a instância de PerfilAlvo.
	 *
	 * @return perfilAlvo 
	 */
	public Perfil getPerfilAlvo() {
		return perfilAlvo;
	}

	/**
	 * Configura instância de PerfilAlvo.
	 *
	 * @param pPerfilAlvo Item de Perfil Alvo
	 */
	public void setPerfilAlvo(Perfil pPerfilAlvo) {
		this.perfilAlvo = pPerfilAlvo;
	}

	/**
	 * Retorna lista de componentes XML.
	 *
	 * @return Map
	 */
	public Map<String, Object> getListaXML() {
		// Returns the live map, so changes made by callers show up in toXML.
		return listaXML;
	}

	/**
	 * Adiciona item XML.
	 *
	 * @param nomeChave Item Nome chave
	 * @param pValor Item de Valor
	 */
	public void adicionarItemXML(String nomeChave, Object pValor) {
		listaXML.put(nomeChave, pValor);
	}

	/**
	 * Remover item XML.
	 *
	 * @param nomeChave Item Nome chave
	 */
	public void removerItemXML(String nomeChave) {
		listaXML.remove(nomeChave);
	}
	
	/**
	 * Ler xml e atualiza o bean com o conteúdo do XML em nodes.
	 *
	 * @param xml Item de XML
	 */
	public void readXml(String xml) {
		try {
			// Turns off DOCTYPE declarations and entity expansion, so a document that has a
			// DOCTYPE fails to parse and nothing is added.
			final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Bloqueia DOCTYPE e entidades externas
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			dbf.setExpandEntityReferences(false);
			final DocumentBuilder db = dbf.newDocumentBuilder();
			final InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			final Document doc = db.parse(is);
			// The root element is looked up by the runtime class's simple name, so a subclass must
			// read XML written under its own name.
			final NodeList nodes = doc.getElementsByTagName(getClass().getSimpleName());
			// If no such element exists, item(0) returns null and the loop throws; the exception
			// is logged and the map is left as it was.
			final Element element = (Element) nodes.item(0);
			// Only element child nodes are added; entries are added on top of existing ones and
			// none are cleared.
			for (int i = 0; i < element.getChildNodes().getLength(); i++) {
				Node node = element.getChildNodes().item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					adicionarItemXML(node.getNodeName(), node.getTextContent());
				}
			}
		} catch (Exception exception) {
			// Any failure is only logged and not rethrown, so callers cannot tell whether the read
			// succeeded.
			BradescoCommonServiceFactory.getLogManager().error(this, exception);
		}
	}
	
	/**
	 * Converte o bean para um objeto XML.
	 *
	 * @return Documento de XML
	 */
	public String toXML() {
		// Values are escaped; keys are written as they are.
		StringBuilder retorno = new StringBuilder();

		retorno.append("<" + getClass().getSimpleName() + ">");
		retorno.append("\r\n");
		for (Map.Entry<String, Object> entry : listaXML.entrySet()) {
			retorno.append("\t");
			retorno.append("<" + entry.getKey() + ">");
			// A null value is written as the text "null".
			retorno.append(escaparXml(String.valueOf(entry.getValue())));
			retorno.append("</" + entry.getKey() + ">");
			retorno.append("\r\n");
		}
		retorno.append("</" + getClass().getSimpleName() + ">");
		// An empty map returns null instead of an empty root element; the string built above is
		// thrown away.
		if (listaXML.size() == 0) {
			return null;
		}

		return retorno.toString();
	}

	/**
	 * Escapa caracteres especiais de XML em texto.
	 *
	 * @param texto texto original
	 * @return texto escapado
	 */
	private static String escaparXml(String texto) {
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}

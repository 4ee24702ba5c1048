package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio;

import java.util.List;

/**
 * Interface de Serviço dos protocolos de relatórios do robô.
 */
public interface IRelatoriosRoboService {

	/**
	 * incluir Xml.
	 * @param xmlProtocolo xmlProtocolo
	 * @return Integer 
	 */
	Integer incluirXml(XmlRelatorio xmlProtocolo);

	/**
	 * obter Lista Protocolos Data.
	 * @param xmlProtocolo xmlProtocolo
	 * @return List<XmlRelatorio>
	 */
	List<XmlRelatorio> obterListaProtocolosData(XmlRelatorio xmlProtocolo);

	/**
	 * obter Lista Protocolos Num Protocolo.
	 * @param xmlProtocolo xmlProtocolo
	 * @return List<XmlRelatorio>
	 */
	List<XmlRelatorio> obterListaProtocolosNumProtocolo(XmlRelatorio xmlProtocolo);

	/**
	 * obter Xml Protocolo.
	 * @param xmlProtocolo xmlProtocolo
	 * @return XmlRelatorio
	 */
	XmlRelatorio obterXmlProtocolo(XmlRelatorio xmlProtocolo);

	/**
	 * atualizar Xml Protocolo.
	 * @param xmlProtocolo xmlProtocolo
	 */
	void atualizarXmlProtocolo(XmlRelatorio xmlProtocolo);

	/**
	 * obter Lista Protocolos Status.
	 *
	 * @param xmlProtocolo xmlProtocolo 
	 * @return List<XmlRelatorio>
	 */
	List<XmlRelatorio> obterListaProtocolosStatus(XmlRelatorio xmlProtocolo);

	/**
	 * atualizar Xml Protocolo Iniciado.
	 *
	 * @param xmlProtocolo xmlProtocolo 
	 */
	void atualizarXmlProtocoloIniciado(XmlRelatorio xmlProtocolo);

	/**
	 * atualizar Xml Protocolo Finalizado.
	 *
	 * @param xmlProtocolo xmlProtocolo 
	 */
	void atualizarXmlProtocoloFinalizado(XmlRelatorio xmlProtocolo);

}

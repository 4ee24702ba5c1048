/*
 * Declares persistence for stored report XML records. It inserts a record and returns an Integer,
 * lists records by date, protocol number or status using a sample XmlRelatorio, fetches one record
 * by protocol, and marks a protocol as updated, started or finished.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio;

import java.util.List;

public interface IRelatoriosRoboDAO {

    Integer incluirXml(XmlRelatorio xmlRelatorio);

    @SuppressWarnings("unchecked")
    List<XmlRelatorio> obterListaProtocolosData(XmlRelatorio xmlVo);

    @SuppressWarnings("unchecked")
    List<XmlRelatorio> obterListaProtocolosNumProtocolo(XmlRelatorio xmlVo);

    XmlRelatorio obterXmlProtocolo(XmlRelatorio xmlVo);

    void atualizarXmlProtocolo(XmlRelatorio xmlVo);

    @SuppressWarnings("unchecked")
    List<XmlRelatorio> obterListaProtocolosStatus(XmlRelatorio xmlVo);

    void atualizarXmlProtocoloIniciado(XmlRelatorio xmlVo);

    void atualizarXmlProtocoloFinalizado(XmlRelatorio xmlVo);
}

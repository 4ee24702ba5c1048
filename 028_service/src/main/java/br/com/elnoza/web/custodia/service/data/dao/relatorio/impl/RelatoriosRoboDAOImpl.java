/*
 * Stores and tracks offline report requests, each known by a protocol number, through stored
 * procedures reached via SpringJDBCBase. incluirXml registers a request's XML for a company and
 * user and returns the new protocol number. The three list queries (by protocol number, by request
 * date and by status) share retornoProtocolosBase to turn rows into XmlRelatorio beans.
 * obterXmlProtocolo fetches one request's XML, and the three update methods record the processing
 * state, the times and the file protocol.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IRelatoriosRoboDAO;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.StatusRelatorio;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class RelatoriosRoboDAOImpl extends SpringJDBCBase implements
		IRelatoriosRoboDAO {

	/**
	 * Inserts a request and returns a row holding the generated protocol number.
	 */
	private static final String PROC_INCLUIR_XML = "relatorio.pInstSoltcProcmRelatOflin01";
	private static final String PROC_OBTER_PROTOCOLOS_NUMERO_XML = "relatorio.pSeltSoltcProcmRelatOflin01";
	private static final String PROC_OBTER_PROTOCOLOS_DATA_XML = "relatorio.pSeltSoltcProcmRelatOflin02";
	private static final String PROC_OBTER_PROTOCOLO_XML = "relatorio.pSeltSoltcProcmRelatOflin04"; //obtem o xml do protocolo
	private static final String PROC_ATUALIZAR_PROTOCOLO_XML = "relatorio.pUpdtSoltcProcmRelatOflin01";
	private static final String PROC_OBTER_PROTOCOLOS_STATUS_XML = "relatorio.pSeltSoltcProcmRelatOflin03";
	/**
	 * Holds the same procedure name as PROC_ATUALIZAR_PROTOCOLO_XML; atualizarXmlProtocoloIniciado
	 * calls it with only the protocol number.
	 */
	private static final String PROC_ATUALIZAR_PROTOCOLO_REL_INICIADO_XML = "relatorio.pUpdtSoltcProcmRelatOflin01";
	private static final String PROC_ATUALIZAR_PROTOCOLO_REL_FINALIZADO_XML = "relatorio.pUpdtSoltcProcmRelatOflin02"; //atualiza o protocolo para finalizado, junto com o numero do protocolo do arquivo


	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IRelatoriosRoboDAO#incluirXml(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public Integer incluirXml(XmlRelatorio xml) {
		
		// -1 is returned when the procedure yields no row.
		Integer retorno = -1;
		
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cEmprWebCtdia", xml.getEmpresa().getCodigo())
				.addValue("nUsuarWebCtdia", xml.getUsuario().getNumero())
				.addValue("wDadosProcmRelat", xml.getDadosXml())
				.addValue("rRelatOflin", xml.getNome());
		
		final List<Map<String, Object>> linhas = super
					.obterResultado(super.criarChamadaProcedure(PROC_INCLUIR_XML).execute(entrada));
		
		// The protocol number must arrive as a BigDecimal; intValue drops any fraction, and if
		// several rows come back, the last one wins.
		for (Map<String, Object> linha : linhas) {
			retorno = ((BigDecimal)linha.get("nProtSoltcRelatOflin")).intValue();
		}
		
		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IRelatoriosRoboDAO#obterListaProtocolosNumProtocolo(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public List<XmlRelatorio> obterListaProtocolosNumProtocolo(
			XmlRelatorio xml) {
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cEmprWebCtdia", xml.getEmpresa().getCodigo())
				.addValue("nUsuarWebCtdia", xml.getUsuario().getNumero())
				.addValue("nProtSoltcRelatOflin", xml.getNuProtocolo());
		
		final List<Map<String, Object>> linhas = super
			.obterResultado(super.criarChamadaProcedure(PROC_OBTER_PROTOCOLOS_NUMERO_XML).execute(entrada));
		
		List<XmlRelatorio> listRelatorio = retornoProtocolosBase(linhas);

		return listRelatorio;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IRelatoriosRoboDAO#obterListaProtocolosData(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public List<XmlRelatorio> obterListaProtocolosData(XmlRelatorio xml) {
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cEmprWebCtdia", xml.getEmpresa().getCodigo())
				.addValue("nUsuarWebCtdia", xml.getUsuario().getNumero())
				.addValue("hSoltcProcmRelatOflin", xml.getDataSolicitacao());
		
		final List<Map<String, Object>> linhas = super
			.obterResultado(super.criarChamadaProcedure(PROC_OBTER_PROTOCOLOS_DATA_XML).execute(entrada));
	
		List<XmlRelatorio> listRelatorio = retornoProtocolosBase(linhas);
		
		return listRelatorio;
	}
	
	/**
	 * Shared row mapper for the three list queries; the result has one XmlRelatorio per row in the
	 * order returned, and is empty when no rows arrive.
	 */
	private List<XmlRelatorio> retornoProtocolosBase(List<Map<String, Object>> linhas){
		
		List<XmlRelatorio> listRelatorio = new ArrayList<XmlRelatorio>();
		
		for (Map<String, Object> linha : linhas) {
			XmlRelatorio xRetorno = new XmlRelatorio();
			// The numeric columns here must arrive as Integer, unlike the BigDecimal that
			// incluirXml reads.
			xRetorno.setNuProtocolo((Integer)linha.get("nProtSoltcRelatOflin"));
			xRetorno.setNuProtocoloArq((Integer)linha.get("nProtLocArq"));
			xRetorno.setDataSolicitacao((Date)linha.get("hSoltcProcmRelatOflin"));
			xRetorno.setHoraDataInicialProcessamento((Date)linha.get("hInicProcmRelatOflin"));
			xRetorno.setHoraDataFinalProcessamento((Date)linha.get("hFimProcmRelatOflin"));
			
			String dadosXml = (String)linha.get("wDadosProcmRelat");
			// The XML payload is set only when the row carries it, so queries that don't return it
			// leave the bean's own default.
			if(dadosXml != null) {
				xRetorno.setDadosXml(dadosXml);
			}
			
			// The situation code is turned into a StatusRelatorio through its lookup.
			xRetorno.setStatus(StatusRelatorio.getStatusRelatorio((String)linha.get("cSitProcmRelatOflin")));
			
			xRetorno.setNome((String)linha.get("rRelatOflin"));
			xRetorno.setUrl((String)linha.get("cUrl"));
			
			// The user and company beans are built fresh and carry only their number and code.
			Usuario usuario = new Usuario();
			usuario.setNumero((Integer)linha.get("nUsuarWebCtdia"));
			xRetorno.setUsuario(usuario);
			
			Empresa empresa = new Empresa();
			empresa.setCodigo((Integer)linha.get("cEmprWebCtdia"));
			xRetorno.setEmpresa(empresa);
			
			listRelatorio.add(xRetorno);
		}
		
		return listRelatorio;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IRelatoriosRoboDAO#obterXmlProtocolo(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public XmlRelatorio obterXmlProtocolo(XmlRelatorio xml) {
	
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("nProtSoltcRelatOflin", xml.getNuProtocolo());
		
		final List<Map<String, Object>> linhas = super
				.obterResultado(super.criarChamadaProcedure(PROC_OBTER_PROTOCOLO_XML).execute(entrada));
		
		// Always returns a bean: with no row it stays empty, without even the protocol number, and
		// with several rows the last one wins.
		XmlRelatorio xRetorno = new XmlRelatorio();
		
		for (Map<String, Object> linha : linhas) {
			xRetorno.setDadosXml((String)linha.get("wDadosProcmRelat"));
			Empresa empresa = new Empresa();
			empresa.setCodigo((Integer)linha.get("cEmprWebCtdia"));
			xRetorno.setEmpresa(empresa);
			// The protocol number is copied from the request, since this mapping reads no protocol
			// column.
			xRetorno.setNuProtocolo(xml.getNuProtocolo());
		}
		
		return xRetorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IRelatoriosRoboDAO#atualizarXmlProtocolo(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public void atualizarXmlProtocolo(XmlRelatorio xml) {
		// The status must be non-null; the start and end times and the file protocol are sent as
		// they are, nulls included.
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("nProtSoltcRelatOflin", xml.getNuProtocolo())
				.addValue("cSitProcmRelatOflin", xml.getStatus().getCodigo())
				.addValue("hInicProcmRelatOflin", xml.getHoraDataInicialProcessamento())
				.addValue("hFimProcmRelatOflin", xml.getHoraDataFinalProcessamento())
				.addValue("nProtLocArq", xml.getNuProtocoloArq());
		
		// Any rows returned are ignored; the call only runs the update.
		super.obterResultado(super.criarChamadaProcedure(PROC_ATUALIZAR_PROTOCOLO_XML).execute(entrada));
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IRelatoriosRoboDAO#obterListaProtocolosStatus(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public List<XmlRelatorio> obterListaProtocolosStatus(XmlRelatorio xml) {
		// Only the status code is sent, so this listing is not limited to a company or user.
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("cSitProcmRelatOflin", xml.getStatus().getCodigo());
		
		final List<Map<String, Object>> linhas = super
			.obterResultado(super.criarChamadaProcedure(PROC_OBTER_PROTOCOLOS_STATUS_XML).execute(entrada));
	
		List<XmlRelatorio> listRelatorio = retornoProtocolosBase(linhas);
		
		return listRelatorio;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IRelatoriosRoboDAO#atualizarXmlProtocoloIniciado(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public void atualizarXmlProtocoloIniciado(XmlRelatorio xml) {
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("nProtSoltcRelatOflin", xml.getNuProtocolo());
		
		super.obterResultado(super.criarChamadaProcedure(PROC_ATUALIZAR_PROTOCOLO_REL_INICIADO_XML).execute(entrada));
	}



	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IRelatoriosRoboDAO#atualizarXmlProtocoloFinalizado(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public void atualizarXmlProtocoloFinalizado(XmlRelatorio xml) {
		// Records the file protocol together with the final status; the status must be non-null.
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("nProtSoltcRelatOflin", xml.getNuProtocolo())
		.addValue("nProtLocArq", xml.getNuProtocoloArq())
		.addValue("cSitProcmRelatOflin", xml.getStatus().getCodigo());
		
		super.obterResultado(super.criarChamadaProcedure(PROC_ATUALIZAR_PROTOCOLO_REL_FINALIZADO_XML).execute(entrada));
	}

}

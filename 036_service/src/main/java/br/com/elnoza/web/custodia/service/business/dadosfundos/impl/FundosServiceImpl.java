/*
 * Implements the fund service by passing every service call to one of two injected back ends. Most
 * methods go to the fund DAO. The fund web-service lookup, the registration query, the settlement
 * date and the redemption criteria go to the fund web-services client. Neither back end is created
 * here; both arrive through setters, so each stays null, and its methods throw
 * NullPointerException, until its setter runs. Apart from upper-casing the external fund id in two
 * methods, no method transforms arguments or results.
 */
package br.com.elnoza.web.custodia.service.business.dadosfundos.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.CriterioResgateFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.GrupoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoPatrimonioCotistaFundo;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.dadosfundos.IFundosDAO;
import br.com.elnoza.web.custodia.service.webservices.dadosfundos.IFundosWebServices;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FundosServiceImpl implements IFundosService {

	/** log manager */
	private ILogManager logManager;
	
	/**
	 * Back end for every service method except the four that use fundosWebServices; set through
	 * setFundosDAO.
	 */
	private IFundosDAO fundosDAO;
	/**
	 * Used only by obterDadosFundoWebService, consultarCadastroFundo, obterDataMovimentoLiquidacao
	 * and obterListaCriterioResgate; set through setFundosWebServices.
	 */
	private IFundosWebServices fundosWebServices;

	/**
	 * @param empresaFundos
	 * @return
	 */
	@Override
	public List<Fundo> obterListaFundos(EmpresaFundos empresaFundos) {
		// The DAO's list, or null if it returns null, reaches the caller as is, since nothing here
		// checks or wraps it.
		return fundosDAO.obterListaFundos(empresaFundos);
	}
	
	@Override
	public List<Fundo> obterListaFundos(String pXmlEmpresas, Perfil pPerfil){
		// The XML string of companies is passed through unparsed; this service neither builds nor
		// validates it.
		return this.fundosDAO.obterListaFundos(pXmlEmpresas, pPerfil);
	}

	@Override
	public List<Fundo> obterListaFundosDAC(String pXmlEmpresas, Perfil pPerfil){
		// Takes the same arguments as the XML overload of obterListaFundos, but routes them to the
		// DAO's separate DAC query.
		return this.fundosDAO.obterListaFundosDAC(pXmlEmpresas, pPerfil);
	}
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterListaFundos(br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos, br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar)
	 */
	@Override
	public List<Fundo> obterListaFundos(EmpresaFundos empresaFundos, ModuloComplementar modulo) {
		return fundosDAO.obterListaFundos(empresaFundos, modulo);
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterListaFundos(br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario, br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar)
	 */
	@Override
	public List<Fundo> obterListaFundos(Usuario pUsuario, ModuloComplementar modulo) {
		return this.fundosDAO.obterListaFundos(pUsuario, modulo);
	}

	/**
	 * @param pFundo
	 * @return
	 */
	@Override
	public Fundo obterDadosFundoWebService(Fundo pFundo) {
	    // Upper-cases the external id in place, so the caller's Fundo changes too: "ab12" becomes
	    // "AB12". StringUtils.upperCase returns null for null, so a missing id stays null rather
	    // than failing here; a null pFundo, however, throws NullPointerException.
	    pFundo.setIdFundoExterno(StringUtils.upperCase(pFundo.getIdFundoExterno()));
        // The result comes from the web-services client, not from the DAO used by the void
        // lookups.
        return this.fundosWebServices.obterDadosFundo(pFundo);
	}

	/**
	 * @param pFundo
	 * @return
	 */
	@Override
	public Fundo consultarCadastroFundo(Fundo pFundo) {
        // Uses the same in-place upper-casing as obterDadosFundoWebService, so both web-service
        // lookups send the id in one case.
        pFundo.setIdFundoExterno(StringUtils.upperCase(pFundo.getIdFundoExterno()));
        return this.fundosWebServices.consultarCadastroFundo(pFundo);
    }
	
	/**
	 * @param pFundo
	 */
	@Override
	public void obterDadosFundo(Fundo pFundo) {
	    // The DAO receives the same Fundo reference, so any data it loads must land on that object
	    // for the caller to see it.
	    this.fundosDAO.obterDadosFundo(pFundo);
	}
	
	/**
	 * @param pFundo
	 */
	@Override
	public void obterDadosIRFundo(Fundo pFundo) {
	    // Follows the same pattern as obterDadosFundo: there is no return value, and results come
	    // back only through pFundo.
	    this.fundosDAO.obterDadosIRFundo(pFundo);
	}
	
	/**
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterDadosIOFFundo(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
	 */
	@Override
	public void obterDadosIOFFundo(Fundo pFundo) {
	    // Still delegates to the DAO even though the interface marks it deprecated; the three
	    // methods below follow the same pattern.
	    this.fundosDAO.obterDadosIOFFundo(pFundo);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterDadosLimitesFundo(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
	 */
	@Override
	public void obterDadosLimitesFundo(Fundo pFundo) {
	    this.fundosDAO.obterDadosLimitesFundo(pFundo);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterDadosBasicosFundo(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
	 */
	@Override
	public void obterDadosBasicosFundo(Fundo pFundo) {
	    this.fundosDAO.obterDadosBasicosFundo(pFundo);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterDadosCadastraisFundo(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
	 */
	@Override
	public void obterDadosCadastraisFundo(Fundo pFundo) {
	    this.fundosDAO.obterDadosCadastraisFundo(pFundo);
	}

	/**
	 * @param pFundo
	 */
	@Override
	public void obterDadosPerformanceFundo(Fundo pFundo) {
	    this.fundosDAO.obterDadosPerformanceFundo(pFundo);
	}
	
	/**
	 * @param pFundo
	 */
	@Override
	public void obterDadosPosicaoFundo(Fundo pFundo) {
	    this.fundosDAO.obterDadosPosicaoFundo(pFundo);
	}
	
	@Override
	public void atualizarListaFundos(List<Fundo> listaFundos, Perfil perfil, Perfil perfilOperador) {
		// The list and both profiles go to the DAO unchanged and nothing is returned, so success
		// shows only as the absence of an exception.
		this.fundosDAO.atualizarListaFundos(listaFundos, perfil, perfilOperador);
	}

	@Override
	public void obterParametrosFundo(Fundo fundo) {
		this.fundosDAO.obterParametrosFundo(fundo);
	}
	/**
	 * Define o logManager
	 * @param pLogManager Novo valor do logManager.
	 */
	public void setLogManager(ILogManager pLogManager) {
		this.logManager = pLogManager;
	}

	/**
	 * Método responsável por definir um(a) IFundosDAO para este(a) FundosServiceImpl
	 *
	 * @param pFundosDAO
	 */
	public void setFundosDAO(IFundosDAO pFundosDAO) {
		this.fundosDAO = pFundosDAO;
	}

	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterListaFundos(br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil, br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	@Override
	public List<Fundo> obterListaFundos(Perfil perfilEditado, Perfil perfilOperador) {
		// Takes the edited profile first and the operator profile second; swapping them would
		// still compile, since both are Perfil.
		return fundosDAO.obterListaFundos(perfilEditado, perfilOperador);
	}

	@Override
	public List<Fundo> obterRentabilidadeFundo(String pXmlFundo) {
		// The XML describing the funds is forwarded unparsed; the DAO returns the resulting Fundo
		// list.
		return this.fundosDAO.obterRentabilidadeFundo(pXmlFundo);
	}
	
	@Override
	public List<GrupoFundo> obterGrupoFundosEmpresa(Usuario pUsuario) {
		return this.fundosDAO.obterGrupoFundosEmpresa(pUsuario);
	}
	
	@Override
	public List<Fundo> obterFundosGrupoEmpresa(Usuario pUsuario, GrupoFundo pGrupoFundo) {
		// Takes a GrupoFundo of the type obterGrupoFundosEmpresa returns, so the two calls can be
		// chained for one user.
		return this.fundosDAO.obterFundosGrupoEmpresa(pUsuario, pGrupoFundo);
	}

	@Override
	public List<PosicaoPatrimonioCotistaFundo> obterPatrimonioOperador(Empresa pEmpresa, Fundo fundo, Operador pOperador, Date data) {
		// Arguments arrive in the order company, fund, operator, date; the distributor variant
		// below takes the date first.
		return fundosDAO.obterPatrimonioOperador(pEmpresa, fundo, pOperador, data);
	}

	@Override
	public List<PosicaoPatrimonioCotistaFundo> obterPatrimonioDistribuidor(Date pDate, Distribuidor pDistribuidor, Fundo pFundo) {
		return  fundosDAO.obterPatrimonioDistribuidor(pDate, pDistribuidor, pFundo);
	}

	@Override
	public List<Fundo> obterListaFundos(Perfil perfil) {
		return  fundosDAO.obterListaFundos(perfil);
	}

	@Override
	public List<Fundo> obterListaFundos02(Perfil perfil) {
		// Routes the same Perfil argument to a different DAO query than obterListaFundos(Perfil).
		return  fundosDAO.obterListaFundos02(perfil);
	}

	@Override
	public GrupoFundo inserirGrupoFundo(GrupoFundo pGrupoFundo, Usuario pUsuario){
		// Group insert, associate, delete and update all return the DAO's result as is; the last
		// three give an Integer whose meaning is set by the DAO.
		return fundosDAO.inserirGrupoFundo(pGrupoFundo, pUsuario);
	}
		
	@Override
	public Integer associarFundoNoGrupo(GrupoFundo pGrupoFundo, String xmlFundo) {
		// The funds to link arrive as one XML string, which this layer neither parses nor checks.
		return fundosDAO.associarFundoNoGrupo(pGrupoFundo, xmlFundo);
	}

	@Override
	public Integer deletarGrupoFundos(GrupoFundo pGrupoFundo) {
		return fundosDAO.deletarGrupoFundos(pGrupoFundo);
	}

	@Override
	public Integer alterarGrupoFundo(GrupoFundo pGrupoFundo) {
		return fundosDAO.alterarGrupoFundo(pGrupoFundo);
	}
	
	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterProtocoloTermoFundo(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo)
	 */
	@Override
	public Integer obterProtocoloTermoFundo(Fundo pFundo) {
		return fundosDAO.obterProtocoloTermoFundo(pFundo);
	}

	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#vincularFundoCotista(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo, java.lang.String)
	 */
	@Override
	public Integer vincularFundoCotista(Fundo fundo, String codCotista) {
		// The cotista is identified by a code string rather than by a Cotista object.
		return fundosDAO.vincularFundoCotista(fundo, codCotista);
	}

	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterProtocoloLogoClienteSistemaExterno(java.lang.String, java.lang.String)
	 */
	@Override
	public Integer obterProtocoloLogoClienteSistemaExterno(String pIdSistemaExterno, String tipoCli){
		return fundosDAO.obterProtocoloLogoClienteSistemaExterno(pIdSistemaExterno, tipoCli);
	}

	@Override
	public List<Fundo> obterListaFundosCotista(Cotista pCotista) {
		return this.fundosDAO.obterListaFundosCotista(pCotista);
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterDataMovimentoLiquidacao(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo, java.util.Calendar, boolean)
	 */
	@Override
	public Movimento obterDataMovimentoLiquidacao(Fundo pFundo, Calendar dataMovimento, boolean isAplicacao) {
		// Settlement data comes from the web-services client, not the DAO; the Calendar and
		// isAplicacao are forwarded unchanged.
		return this.fundosWebServices.obterDataMovimentoLiquidacao(pFundo, dataMovimento, isAplicacao);
	}

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.dadosfundos.IFundosService#obterListaCriterioResgate(br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo, java.util.Calendar)
     */
    @Override
    public List<CriterioResgateFundo> obterListaCriterioResgate(Fundo pFundo, Calendar dataMovimento) {
        // Also served by the web-services client; the Calendar reference is shared, so any change
        // the client makes to it is visible to the caller.
        return this.fundosWebServices.obterListaCriterioResgate(pFundo, dataMovimento);
    }

    /**
     * Must run before any of the four web-service methods is called; until then they throw
     * NullPointerException.
     */
    public void setFundosWebServices(IFundosWebServices pFundosWebServices) {
        this.fundosWebServices = pFundosWebServices;
    }

}

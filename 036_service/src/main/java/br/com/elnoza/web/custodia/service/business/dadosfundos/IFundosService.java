/*
 * Contract for fund queries and changes. It covers fund lists picked by company, user, profile,
 * cotista or XML input, and lookups that fill in details of a passed Fundo. It also covers
 * patrimony positions, fund-group maintenance with Integer results, and settlement and redemption
 * data by date. Callers reach an implementation through DadosFundosFactory, which caches one
 * instance.
 */
package br.com.elnoza.web.custodia.service.business.dadosfundos;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface IFundosService {

    /**
     * Six overloads share this name, each selecting funds by a different input: a company, a
     * company and module, a user and module, two profiles, one profile, or an XML company list
     * with a profile.
     */
    List<Fundo> obterListaFundos(EmpresaFundos empresaFundos);

    List<Fundo> obterListaFundos(EmpresaFundos empresaFundos, ModuloComplementar modulo);

    List<Fundo> obterListaFundos(Usuario pUsuario, ModuloComplementar modulo);

    List<Fundo> obterListaFundos(Perfil perfilEditado, Perfil perfilOperador);

    List<Fundo> obterListaFundos(Perfil perfil);

    List<Fundo> obterListaFundos02(Perfil perfil);

    void atualizarListaFundos(List<Fundo> listaFundos, Perfil perfil, Perfil perfilOperador);

    /**
     * This and the other void lookups taking a Fundo return nothing, so any data they load can
     * reach the caller only through the passed Fundo or other shared state.
     */
    void obterDadosIRFundo(Fundo pFundo);

    void obterDadosPosicaoFundo(Fundo pFundo);

    void obterParametrosFundo(Fundo fundo);

    void obterDadosFundo(Fundo pFundo);

    /**
     * Unlike the void lookups, this method and consultarCadastroFundo return a Fundo; the
     * implementation upper-cases the passed Fundo's external id before the call.
     */
    Fundo obterDadosFundoWebService(Fundo pFundo);

    Fundo consultarCadastroFundo(Fundo pFundo);

    /**
     * Four lookups are marked deprecated, so compilers warn at their call sites; the
     * implementation still serves them.
     */
    @Deprecated
    void obterDadosIOFFundo(Fundo pFundo);

    @Deprecated
    void obterDadosLimitesFundo(Fundo pFundo);

    @Deprecated
    void obterDadosBasicosFundo(Fundo pFundo);

    @Deprecated
    void obterDadosCadastraisFundo(Fundo pFundo);

    void obterDadosPerformanceFundo(Fundo pFundo);

    List<Fundo> obterRentabilidadeFundo(String pXmlFundo);

    List<GrupoFundo> obterGrupoFundosEmpresa(Usuario pUsuario);

    List<Fundo> obterFundosGrupoEmpresa(Usuario pUsuario, GrupoFundo pGrupoFundo);

    List<PosicaoPatrimonioCotistaFundo> obterPatrimonioOperador(Empresa pEmpresa, Fundo fundo, Operador pOperador, Date data);

    List<PosicaoPatrimonioCotistaFundo> obterPatrimonioDistribuidor(Date pDate, Distribuidor pDistribuidor, Fundo pFundo);

    GrupoFundo inserirGrupoFundo(GrupoFundo pGrupoFundo, Usuario pUsuario);

    /**
     * Takes the funds to associate as one XML string, like obterRentabilidadeFundo and the XML
     * overload of obterListaFundos.
     */
    Integer associarFundoNoGrupo(GrupoFundo pGrupoFundo, String xmlFundo);

    Integer deletarGrupoFundos(GrupoFundo pGrupoFundo);

    Integer alterarGrupoFundo(GrupoFundo pGrupoFundo);

    Integer obterProtocoloTermoFundo(Fundo pFundo);

    Integer vincularFundoCotista(Fundo fundo, String codCotista);

    List<Fundo> obterListaFundos(String pXmlEmpresas, Perfil pPerfil);

    List<Fundo> obterListaFundosDAC(String pXmlEmpresas, Perfil pPerfil);

    Integer obterProtocoloLogoClienteSistemaExterno(String pIdSistemaExterno, String tipoCli);

    List<Fundo> obterListaFundosCotista(Cotista pCotista);

    Movimento obterDataMovimentoLiquidacao(Fundo pFundo, Calendar date, boolean isAplicacao);

    List<CriterioResgateFundo> obterListaCriterioResgate(Fundo pFundo, Calendar dataMovimento);

}

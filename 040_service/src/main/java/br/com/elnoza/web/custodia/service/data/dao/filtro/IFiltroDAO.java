package br.com.elnoza.web.custodia.service.data.dao.filtro;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.FiltroImplantacao;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.SituacaoFiltroImplantacao;

/**
 * IFiltroDAO
 * 
 */

public interface IFiltroDAO {
    
    /**
     * Obter filtro empresa.
     *
     * @param codigoFiltro the codigo filtro
     * @param pEmpresa the empresa
     * @param excecao the excecao
     * @return the filtro implantacao
     * @return FiltroImplantacao
     */
    FiltroImplantacao obterFiltroEmpresa(Integer codigoFiltro, Empresa pEmpresa, boolean excecao);

    /**
     * Obter filtro usuario.
     *
     * @param codigoFiltro the codigo filtro
     * @param pUsuario the usuario
     * @param excecao the excecao
     * @return the filtro implantacao
     * @return FiltroImplantacao
     */
    FiltroImplantacao obterFiltroUsuario(Integer codigoFiltro, Usuario pUsuario, boolean excecao);

    /**
     * Verificar situacao filtro.
     *
     * @param codigoFiltro the codigo filtro
     * @return the situacao filtro implantacao
     * @return SituacaoFiltroImplantacao
     */
    SituacaoFiltroImplantacao verificarSituacaoFiltro(int codigoFiltro);

    /**
     * Verificar empresa filtro.
     *
     * @param codigoFiltro the codigo filtro
     * @param pEmpresa the empresa
     * @return boolean
     */
    boolean verificarEmpresaFiltro(int codigoFiltro, Empresa pEmpresa);

    /**
     * Verificar usuario filtro.
     *
     * @param codigoFiltro the codigo filtro
     * @param pUsuario the usuario
     * @return boolean
     */
    boolean verificarUsuarioFiltro(int codigoFiltro, Usuario pUsuario);
    
}

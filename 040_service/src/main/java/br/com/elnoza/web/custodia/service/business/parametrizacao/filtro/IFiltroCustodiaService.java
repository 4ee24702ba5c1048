package br.com.elnoza.web.custodia.service.business.parametrizacao.filtro;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.FiltroImplantacao;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.SituacaoFiltroImplantacao;
import br.com.elnoza.web.custodia.service.business.parametrizacao.filtro.exception.FiltroCustodiaServiceException;

/**
 * Interface IFiltroCustodiaService
 * 
 */

public interface IFiltroCustodiaService {
    
    /**
     * Obter filtro empresa.
     *
     * @param codigoFiltro the codigo filtro
     * @param pEmpresa the empresa
     * @param excecao the excecao
     * @return the filtro implantacao
     * @throws FiltroCustodiaServiceException the filtro implantacao service exception
     * @return FiltroImplantacao
     */
    FiltroImplantacao obterFiltroEmpresa(int codigoFiltro, Empresa pEmpresa, boolean excecao)
        throws FiltroCustodiaServiceException;

    /**
     * Obter filtro usuario.
     *
     * @param codigoFiltro the codigo filtro
     * @param pUsuario the usuario
     * @param excecao the excecao
     * @return the filtro implantacao
     * @throws FiltroCustodiaServiceException the filtro implantacao service exception
     * @return FiltroImplantacao
     */
    FiltroImplantacao obterFiltroUsuario(int codigoFiltro, Usuario pUsuario, boolean excecao)
        throws FiltroCustodiaServiceException;

    /**
     * Verificar situacao filtro.
     *
     * @param codigoFiltro the codigo filtro
     * @return the situacao filtro implantacao
     * @throws FiltroCustodiaServiceException the filtro implantacao service exception
     * @return SituacaoFiltroImplantacao
     */
    SituacaoFiltroImplantacao verificarSituacaoFiltro(int codigoFiltro)
        throws FiltroCustodiaServiceException;

    /**
     * Verificar empresa filtro.
     *
     * @param codigoFiltro the codigo filtro
     * @param pEmpresa the empresa
     * @throws FiltroCustodiaServiceException the filtro implantacao service exception
     * @return boolean
     */
    boolean verificarEmpresaFiltro(int codigoFiltro, Empresa pEmpresa)
        throws FiltroCustodiaServiceException;

    /**
     * Verificar usuario filtro.
     *
     * @param codigoFiltro the codigo filtro
     * @param pUsuario the usuario
     * @throws FiltroCustodiaServiceException the filtro implantacao service exception
     * @return boolean
     */
    boolean verificarUsuarioFiltro(int codigoFiltro, Usuario pUsuario)
        throws FiltroCustodiaServiceException;

}

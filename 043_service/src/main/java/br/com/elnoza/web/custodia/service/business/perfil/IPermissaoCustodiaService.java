package br.com.elnoza.web.custodia.service.business.perfil;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.perfil.exception.PerfilCustodiaServiceException;

/**
 * Permission checks for a profile. The Fundo and Cotista variants reject a missing object or a
 * missing external id before any lookup. The ModuloComplementar variants first resolve the profile
 * held in session for that module.
 */
public interface IPermissaoCustodiaService {

    /**
     * Verifica se um perfil tem permissão
     * 
     * @param perfil
     * @param operacaoFuncionalidade
     * @return boolean
     * @throws PerfilCustodiaServiceException
     */
    public boolean verificarPermissao(Perfil perfil, OperacaoFuncionalidade operacaoFuncionalidade)
    throws PerfilCustodiaServiceException;

    /**
     * Validar permissão para tipo: Fundo
     * 
     * @param moduloComplementar
     * @param Fundo
     * @throws PerfilCustodiaServiceException
     */
    public boolean validarPermissaoFundo(final ModuloComplementar moduloComplementar, final Fundo fundo)
    throws PerfilCustodiaServiceException;

    /**
     * Validar permissão para tipo: Cotista
     * 
     * @param moduloComplementar
     * @param Cotista
     * @throws PerfilCustodiaServiceException
     */
    public boolean validarPermissaoCotista(final ModuloComplementar moduloComplementar, final Cotista cotista)
    throws PerfilCustodiaServiceException;

    /**
     * Valida permissão para tipo: Fundo
     * 
     * @param perfil
     * @param Fundo
     * @throws PerfilCustodiaServiceException
     */
    public boolean validarPermissaoFundo(final Perfil perfil, final Fundo fundo)
    throws PerfilCustodiaServiceException;

    /**
     * Valida permissão para tipo: Cotista
     * 
     * @param perfil
     * @param Cotista
     * @throws PerfilCustodiaServiceException
     */
    public boolean validarPermissaoCotista(final Perfil perfil, final Cotista cotista)
    throws PerfilCustodiaServiceException;

}

package br.com.elnoza.web.custodia.service.business.parametrizacao.filtro.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.FiltroImplantacao;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.SituacaoFiltroImplantacao;
import br.com.elnoza.web.custodia.service.business.parametrizacao.filtro.IFiltroCustodiaService;
import br.com.elnoza.web.custodia.service.business.parametrizacao.filtro.exception.FiltroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.data.dao.filtro.IFiltroDAO;

/**
 * FiltroCustodiaServiceImpl
 *
 */

public class FiltroCustodiaServiceImpl implements IFiltroCustodiaService {

	/**
	 * Filtro implantacao dao.
	 */
	private IFiltroDAO filtroCustodiaDAO;

	/**
	 * Obter filtro empresa.
	 *
	 * @param codigoFiltro
	 *            the codigo filtro
	 * @param pEmpresa
	 *            the empresa
	 * @param excecao
	 *            the excecao
	 * @return the filtro implantacao
	 * @throws FiltroCustodiaServiceException
	 *             the filtro implantacao service exception
	 * @return FiltroImplantacao
	 */
	@Override
	public FiltroImplantacao obterFiltroEmpresa(int codigoFiltro, Empresa pEmpresa, boolean excecao) {

		// Companies are passed to the DAO without any validation of the CNPJ fields.
		return filtroCustodiaDAO.obterFiltroEmpresa(codigoFiltro, pEmpresa, excecao);

	}

	/**
	 * Obter filtro usuario.
	 *
	 * @param codigoFiltro
	 *            the codigo filtro
	 * @param pUsuario
	 *            the usuario
	 * @param excecao
	 *            the excecao
	 * @return the filtro implantacao
	 * @throws FiltroCustodiaServiceException
	 *             the filtro implantacao service exception
	 * @return FiltroImplantacao
	 */
	@Override
	public FiltroImplantacao obterFiltroUsuario(int codigoFiltro, Usuario pUsuario, boolean excecao) {

		// A null user, access key or document fails here with a NullPointerException before any
		// database call.
		String numeroDocumento = pUsuario.getChaveAcesso().getDocumento().getNumero();
		// The DAO splits the number with substring(0,9) and substring(9,11), so exactly 11
		// characters are required; a shorter value would fail inside the DAO with an index error
		// instead of this message.
		if (numeroDocumento.length() != 11)
			throw new FiltroCustodiaServiceException("Número de documento inválido. [" + numeroDocumento + "]");

		// The same length check is not applied in verificarUsuarioFiltro, which reaches the same
		// substring calls without it.
		return filtroCustodiaDAO.obterFiltroUsuario(codigoFiltro, pUsuario, excecao);
	}

	/**
	 * Verificar situacao filtro.
	 *
	 * @param codigoFiltro
	 *            the codigo filtro
	 * @return the situacao filtro implantacao
	 * @throws FiltroCustodiaServiceException
	 *             the filtro implantacao service exception
	 * @return SituacaoFiltroImplantacao
	 */
	@Override
	public SituacaoFiltroImplantacao verificarSituacaoFiltro(int codigoFiltro) throws FiltroCustodiaServiceException {

		return filtroCustodiaDAO.verificarSituacaoFiltro(codigoFiltro);

	}

	/**
	 * Verificar empresa filtro.
	 *
	 * @param codigoFiltro
	 *            the codigo filtro
	 * @param pEmpresa
	 *            the empresa
	 * @throws FiltroCustodiaServiceException
	 *             the filtro implantacao service exception
	 * @return boolean
	 */
	@Override
	public boolean verificarEmpresaFiltro(int codigoFiltro, Empresa pEmpresa) throws FiltroCustodiaServiceException {

		return filtroCustodiaDAO.verificarEmpresaFiltro(codigoFiltro, pEmpresa);

	}

	/**
	 * Verificar usuario filtro.
	 *
	 * @param codigoFiltro
	 *            the codigo filtro
	 * @param pUsuario
	 *            the usuario
	 * @throws FiltroCustodiaServiceException
	 *             the filtro implantacao service exception
	 * @return boolean
	 */
	@Override
	public boolean verificarUsuarioFiltro(int codigoFiltro, Usuario pUsuario) throws FiltroCustodiaServiceException {

		return filtroCustodiaDAO.verificarUsuarioFiltro(codigoFiltro, pUsuario);
	}

	/**
	 * Set: filtroCustodiaDAO.
	 *
	 * @param pFiltroCustodiaDAO
	 *            the filtro implantacao dao
	 */
	public void setFiltroCustodiaDAO(IFiltroDAO pFiltroCustodiaDAO) {

		this.filtroCustodiaDAO = pFiltroCustodiaDAO;
	}

}

/*
 * Service for file publications that forwards every call, with its arguments unchanged, to the
 * IPublicadorArquivosDAO set through setPublicadorArquivoDAO. That setter must be called before
 * any other method runs. It covers including, authorizing, rejecting, deleting and listing
 * publications, plus lookups of files, requesters, destination users and groups, and
 * listarPublicacaoExpurgo by a minimum date.
 */
package br.com.elnoza.web.custodia.service.business.publicadorarquivos.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.IPublicadorArquivosService;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Grupo;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao;
import br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IPublicadorArquivosDAO;

import java.util.Date;
import java.util.List;

public class PublicadorArquivoServiceImpl implements IPublicadorArquivosService {

	private IPublicadorArquivosDAO publicadorArquivoDAO;


	public void setPublicadorArquivoDAO(IPublicadorArquivosDAO publicadorArquivoDAO) {
		this.publicadorArquivoDAO = publicadorArquivoDAO;
	}

	public Publicacao incluirPublicacao(Publicacao publicacao) {
		return publicadorArquivoDAO.incluirPublicacao(publicacao);
	}

	/**
	 * Sends the whole list in one DAO call and reports a single boolean for the batch, not one per
	 * publication.
	 */
	public boolean autorizarPublicacao(List<Publicacao> listaPublicacao) {
		return publicadorArquivoDAO.autorizarPublicacao(listaPublicacao);
	}

	public boolean rejeitarPublicacao(List<Publicacao> listaPublicacao) {
		return publicadorArquivoDAO.rejeitarPublicacao(listaPublicacao);
	}

	public boolean excluirPublicacao(Publicacao publicacao){
		return publicadorArquivoDAO.excluirPublicacao(publicacao);
	}

	/**
	 * Returns nothing, so the caller sees its effect only through changes the DAO makes to the
	 * Publicacao passed in.
	 */
	public void obterDadosPublicacao(Publicacao publicacao) {
		publicadorArquivoDAO.obterDadosPublicacao(publicacao);
	}

	/**
	 * The Publicacao and both dates go to the DAO unchanged, so the DAO decides how a null date or
	 * a null Publicacao is handled.
	 */
	public List<Publicacao> listarPublicacao(Publicacao publicacao,
			Date dataInicio, Date dataFim) {
		return publicadorArquivoDAO.listarPublicacao(publicacao, dataInicio,
				dataFim);
	}

	public List<Arquivo> listarArquivos(Publicacao publicacao) {
		return publicadorArquivoDAO.listarArquivos(publicacao);
	}

	public List<Usuario> listarSolicitantes() {
		return publicadorArquivoDAO.listarSolicitantes();
	}

	public List<Usuario> listarUsuariosDestinos(Publicacao pPubl) {
		return publicadorArquivoDAO.listarUsuariosDestinos(pPubl);
	}

	public List<Grupo> listarGruposDestinos(Publicacao pPubl) {
		return publicadorArquivoDAO.listarGruposDestinos(pPubl);
	}

	public List<Usuario> listarUsuariosEmpresa(Empresa pEmpresa) {
		return publicadorArquivoDAO.listarUsuariosEmpresa(pEmpresa);
	}

	public List<Publicacao> listarPublicacaoExpurgo(Date dataMinima) {
		return this.publicadorArquivoDAO.listarPublicacaoExpurgo(dataMinima);
	}

}

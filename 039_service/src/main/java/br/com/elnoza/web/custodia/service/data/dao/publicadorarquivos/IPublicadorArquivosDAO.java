package br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Arquivo;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Grupo;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Publicacao;

import java.util.Date;
import java.util.List;

/**
 * Classe responsável pela definição dos métodos para a entidade publicadorArquivosDAO.
 *
 */
public interface IPublicadorArquivosDAO {

	/**
	 * Método responsável por incluir uma publicação.
	 *
	 * @param publicacao publicacao
	 * @return retorno publicacao
	 */
	Publicacao incluirPublicacao(Publicacao publicacao);

	/**
	 * Método responsável por autorizar uma publicação.
	 *
	 * @param listaPublicacoes
	 *            {@link List} de {@link Publicacao}
	 * @return true, se a operação foi bem sucedida
	 */
	boolean autorizarPublicacao(List<Publicacao> listaPublicacoes);

	/**
	 * Método responsável por rejeitar uma publicação.
	 *
	 * @param listaPublicacoes
	 *            {@link List} de {@link Publicacao}
	 * @return true, se a operação foi bem sucedida
	 */
	boolean rejeitarPublicacao(List<Publicacao> listaPublicacoes);

	/**
	 * Método responsável por excluir uma publicação.
	 *
	 * @param publicacao publicacao
	 * @return true, se a operação foi bem sucedida
	 */
	boolean excluirPublicacao(Publicacao publicacao);

	/**
	 * Método responsável por obter detalhes de uma publicação.
	 *
	 * @param publicacao publicacao
	 */
	void obterDadosPublicacao(Publicacao publicacao);

	/**
	 * Método responsável por listar publicação.
	 *
	 * @param publicacao
	 *            {@link Publicacao}
	 * @param dataRegistroInicio
	 *            {@link Date}
	 * @param dataRegistroFim
	 *            {@link Date}
	 * @return {@link List} de {@link Publicacao}
	 */
	List<Publicacao> listarPublicacao(Publicacao publicacao, Date dataRegistroInicio, Date dataRegistroFim);

	/**
	 * Método responsável por listar os arquivos.
	 *
	 * @param publicacao
	 *            {@link Publicacao}
	 * @return {@link List} de {@link Arquivo}
	 */
	List<Arquivo> listarArquivos(Publicacao publicacao);

	/**
	 * Método responsável por listar os solicitantes.
	 *
	 * @return {@link List} de {@link Usuario}
	 */
	List<Usuario> listarSolicitantes();

	/**
	 * Método responsável por listar os usuários destinos.
	 *
	 * @param publicacao
	 *            {@link Publicacao}
	 * @return {@link List} de {@link Usuario}
	 */
	List<Usuario> listarUsuariosDestinos(Publicacao publicacao);

	/**
	 * Método responsável por listar grupos destinos.
	 *
	 * @param publicacao
	 *            {@link Publicacao}
	 * @return {@link List} de {@link Grupo}
	 */
	List<Grupo> listarGruposDestinos(Publicacao publicacao);

	/**
	 * Método responsável por listar os usuários da empresa.
	 *
	 * @param empresa
	 *            {@link Empresa}
	 * @return {@link List} de {@link Usuario}
	 */
	List<Usuario> listarUsuariosEmpresa(Empresa empresa);
	
	/**
	 * Lista publicacao expurgo.
	 *
	 * @param dataExpurgo data expurgo
	 * @return list
	 */
	List<Publicacao> listarPublicacaoExpurgo(Date dataExpurgo);
	
}

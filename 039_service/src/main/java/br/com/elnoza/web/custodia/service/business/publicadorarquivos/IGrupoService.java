package br.com.elnoza.web.custodia.service.business.publicadorarquivos;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoCliente;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoUsuario;

import java.io.OutputStream;
import java.util.List;

/**
 * Servico que trata os dados relacionados a um {@link GrupoCliente} ou
 * {@link GrupoUsuario}
 *
 */
public interface IGrupoService {

	/**
	 * Inclui um grupo de Usuario no COFRE
	 * 
	 * @param grupoUsuario
	 *            grupo
	 * @return true caso tenha sido incluido com sucesso
	 */
	Boolean inserirGrupoUsuario(GrupoUsuario grupoUsuario);

	/**
	 * Altera os dados do grupo de usuario do COFRE
	 * 
	 * @param grupoUsuario
	 *            grupo
	 * @return true caso tenha sido alterado com sucesso
	 */
	Boolean alterarGrupoUsuario(GrupoUsuario grupoUsuario);

	/**
	 * Altera as empresas associadas ao grupo
	 * 
	 * @param grupoUsuario
	 *            grupo com as empresas associadas
	 * @return true caso tenha sido alterado com sucesso
	 */
	Boolean alterarEmpresasGrupoUsuario(GrupoUsuario grupoUsuario);

	/**
	 * Exclui um grupo de usuario do COFRE
	 * 
	 * @param grupoUsuario
	 *            grupo
	 * @return true caso tenha sido excluido com sucesso
	 */
	Boolean excluirGrupoUsuario(GrupoUsuario grupoUsuario);

	/**
	 * Lista todos os grupos de usuario do COFRE
	 * 
	 * @return Grupos de usuario
	 */
	List<GrupoUsuario> listarGrupoUsuario();

	/**
	 * Lista todos os grupos de usuario do COFRE
	 * 
	 * @param cliente
	 *            Cliente que possui acesso
	 * @return Grupos de usuario
	 */
	List<GrupoUsuario> listarGrupoUsuario(Usuario cliente);

	/**
	 * Obtem os usuarios associados ao grupo de usuario
	 * 
	 * @param gruposUsuario
	 *            Grupo informado
	 * @return Usuarios do grupo
	 */
	List<Usuario> listarMembrosGrupoUsuario(GrupoUsuario gruposUsuario);

	/**
	 * Obtem as empresas associadas ao grupo de usuario (acesso a empresas). Vale
	 * observar que as empresa apenas impactam as sessoes de bildboard, historico e
	 * downloads
	 * 
	 * @param grupoUsuario
	 *            grupo
	 * @return Empresas associadas
	 */
	List<Empresa> listarEmpresasGrupoUsuario(GrupoUsuario grupoUsuario);

	/**
	 * Inclui um grupo de cliente. Este grupo de cliente podera estar associado a um
	 * grupo de usuario.
	 * 
	 * @param grupoCliente
	 *            grupo de cliente
	 * @return true caso tenha sido incluido com sucesso
	 */
	Boolean inserirGrupoCliente(GrupoCliente grupoCliente);

	/**
	 * Altera os membros do grupo.
	 * 
	 * @param grupoCliente
	 *            Clientes associados ao grupo
	 * @return true quando executado com sucesso
	 */
	Boolean alterarMembrosGrupoCliente(GrupoCliente grupoCliente);

	/**
	 * Exclui um grupo de cliente
	 * 
	 * @param grupoCliente
	 *            grupo de cliente
	 * @return true caso tenha sido excluido com sucesso
	 */
	Boolean excluirGrupoCliente(GrupoCliente grupoCliente);

	/**
	 * Lista os demais grupos de cliente
	 * 
	 * @param usuario
	 *            (Presente quando faz parte de um grupo de usuario)
	 * @return grupos de cliente
	 */
	List<GrupoCliente> listarGrupoCliente(Usuario usuario);

	/**
	 * Carrega os grupos de cliente associados ao grupo de usuario ou somente os
	 * avulsos
	 * 
	 * @param cliente
	 *            cliente solicitante
	 * @param grupoUsuario
	 *            preenchido caso seja informado o grupo do usuario
	 * @return Grupos de cliente
	 */
	List<GrupoCliente> listarGrupoCliente(Usuario cliente, GrupoUsuario grupoUsuario);

	/**
	 * Obtem um grupo de cliente com as informacoes do seu membros
	 * 
	 * @param grupoCliente
	 *            Grupo original
	 * @return Membros do grupo
	 */
	List<Usuario> listarMembrosGrupoCliente(GrupoCliente grupoCliente);

	/**
	 * Obtem os gestores responsaveis pelos grupos de usuarios
	 * 
	 * @return Gestores
	 */
	List<Usuario> listarGestoresGrupo();

	/**
	 * Gera um Output Stream para pdf a partir da lista de usuario
	 * 
	 * @param list
	 *            lista de usuarios
	 * @return output stream com a lista dos usuarios em pdf
	 */
	OutputStream exportarPdf(List<Usuario> list);

	/**
	 * Gera um Output Stream para excel a partir da lista de usuario
	 * 
	 * @param list
	 *            lista de usuarios
	 * @return output stream com a lista dos usuarios em excel
	 */
	OutputStream exportarExcel(List<Usuario> list);

}

/*
 * Service for user groups (GrupoUsuario) and client groups (GrupoCliente) that forwards most calls
 * to the IGrupoDAO set through setGrupoDAO, which has to be wired before use. The one method with
 * logic of its own is listarMembrosGrupoUsuario, which also writes the fetched members back onto
 * the group as relation objects.
 */
package br.com.elnoza.web.custodia.service.business.publicadorarquivos.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.IGrupoService;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoCliente;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.GrupoUsuario;
import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.RelacaoGrupoUsuario;
import br.com.elnoza.web.custodia.service.data.dao.publicadorarquivos.IGrupoDAO;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GrupoServiceImpl implements IGrupoService {

	private IGrupoDAO grupoDAO;

	public void setGrupoDAO(IGrupoDAO pGrupoDAO) {
		this.grupoDAO = pGrupoDAO;
	}

	public Boolean inserirGrupoUsuario(GrupoUsuario grupo) {
		return this.grupoDAO.inserirGrupoUsuario(grupo);
	}

	public Boolean alterarGrupoUsuario(GrupoUsuario grupo) {
		return this.grupoDAO.alterarGrupoUsuario(grupo);
	}

	public Boolean alterarEmpresasGrupoUsuario(GrupoUsuario grupo) {
		return this.grupoDAO.alterarEmpresasGrupoUsuario(grupo);
	}

	public Boolean excluirGrupoUsuario(GrupoUsuario grupo) {
		return this.grupoDAO.excluirGrupoUsuario(grupo);
	}

	public List<GrupoUsuario> listarGrupoUsuario() {
		return this.grupoDAO.listarGrupoUsuario();
	}

	/**
	 * Overload that takes a user and passes it straight to the DAO, unlike the parameterless
	 * listing above.
	 */
	public List<GrupoUsuario> listarGrupoUsuario(Usuario usuario) {
		return this.grupoDAO.listarGrupoUsuario(usuario);
	}

	/**
	 * Returns the DAO's member list as it is. As a side effect, it replaces the group's membros
	 * with one RelacaoGrupoUsuario per member, each tagged with the group's id. For example, two
	 * members of group 7 yield two relations with grupoId 7. An empty result sets an empty list
	 * instead of keeping the old members.
	 */
	public List<Usuario> listarMembrosGrupoUsuario(GrupoUsuario grupoUsuario) {
		List<Usuario> membros = this.grupoDAO
				.listarMembrosGrupoUsuario(grupoUsuario);
		List<RelacaoGrupoUsuario> listaRelacao = new ArrayList<RelacaoGrupoUsuario>();
		for (Usuario usuario : membros) {
			RelacaoGrupoUsuario relacao = new RelacaoGrupoUsuario();
			relacao.setGrupoId(grupoUsuario.getIdGrupo());
			relacao.setUsuario(usuario);
			listaRelacao.add(relacao);
		}
		// Overwrites any membros the caller had already set on this group instance.
		grupoUsuario.setMembros(listaRelacao);
		return membros;
	}

	public List<Empresa> listarEmpresasGrupoUsuario(GrupoUsuario grupoUsuario) {
		return this.grupoDAO.listarEmpresasGrupoUsuario(grupoUsuario);
	}

	public Boolean inserirGrupoCliente(GrupoCliente grupo) {
		return this.grupoDAO.inserirGrupoCliente(grupo);
	}

	public Boolean alterarMembrosGrupoCliente(GrupoCliente grupo) {
		return this.grupoDAO.alterarMembrosGrupoCliente(grupo);
	}

	public Boolean excluirGrupoCliente(GrupoCliente grupo) {
		return this.grupoDAO.excluirGrupoCliente(grupo);
	}

	public List<Usuario> listarMembrosGrupoCliente(GrupoCliente grupo) {
		return this.grupoDAO.listarMembrosGrupoCliente(grupo);
	}

	public List<GrupoCliente> listarGrupoCliente(Usuario usuario) {
		return this.grupoDAO.listarGrupoCliente(usuario);
	}

	public List<GrupoCliente> listarGrupoCliente(Usuario usuario,
			GrupoUsuario grupoUsuario) {
		return this.grupoDAO.listarGrupoCliente(usuario, grupoUsuario);
	}

	public List<Usuario> listarGestoresGrupo() {
		return grupoDAO.listarGestoresGrupo();
	}

	public OutputStream exportarPdf(List<Usuario> listaUsuarios) {
        return null;
	}
	
	public OutputStream exportarExcel(List<Usuario> listaUsuarios) {
		return null;
	}

}

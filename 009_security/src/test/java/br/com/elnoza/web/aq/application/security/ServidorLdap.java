/*
 * Starts one in-memory LDAP directory per JVM on a free localhost port. It loads a fixed tree of a
 * base entry, two organizational units, two users and two groups. It then publishes its URL in the
 * system property security.ldap.url, where a context refreshed afterwards can read it.
 */
package br.com.elnoza.web.aq.application.security;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;

/**
 * The LDAP server of the intranet tests: an in-memory directory on a free port of localhost, with
 * two employees and their groups. Its address goes to the setting security.ldap.url.
 */
public final class ServidorLdap {

    public static final String BASE = "dc=elnoza,dc=com,dc=br";

    private static InMemoryDirectoryServer servidor;

    private ServidorLdap() {
    }

    public static synchronized void iniciar() throws Exception {
        // A second call returns at once, keeping the first server and its port.
        if (servidor != null) {
            return;
        }
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
        // Port 0 lets the system choose a free port, which is read back only after listening
        // starts.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
            InetAddress.getByName("localhost"), 0, null));
        servidor = new InMemoryDirectoryServer(config);
        // Entries are added parent first, since each DN sits under an entry that must already
        // exist.
        servidor.add("dn: " + BASE, "objectClass: top", "objectClass: domain", "dc: elnoza");
        servidor.add("dn: ou=usuarios," + BASE, "objectClass: organizationalUnit", "ou: usuarios");
        servidor.add("dn: ou=grupos," + BASE, "objectClass: organizationalUnit", "ou: grupos");
        servidor.add("dn: uid=operador1,ou=usuarios," + BASE, "objectClass: inetOrgPerson", "uid: operador1",
            "cn: Carlos Operador", "sn: Operador", "mail: carlos@localhost", "userPassword: senhaOp1");
        servidor.add("dn: uid=visitante,ou=usuarios," + BASE, "objectClass: inetOrgPerson", "uid: visitante",
            "cn: Vera Visitante", "sn: Visitante", "userPassword: senhaVis");
        // operador1 is a member of custodia_operadores only, and visitante is a member of outros
        // only.
        servidor.add("dn: cn=custodia_operadores,ou=grupos," + BASE, "objectClass: groupOfNames",
            "cn: custodia_operadores", "member: uid=operador1,ou=usuarios," + BASE);
        servidor.add("dn: cn=outros,ou=grupos," + BASE, "objectClass: groupOfNames",
            "cn: outros", "member: uid=visitante,ou=usuarios," + BASE);
        servidor.startListening();
        System.setProperty("security.ldap.url", "ldap://localhost:" + servidor.getListenPort() + "/" + BASE);
    }
}
